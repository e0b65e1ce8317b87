/*
 * Holds the agreement response from getAgreementConfig as Gson fills it: a code and a list of
 * entries, each pairing a protocol type with the address of its page.
 */
package com.rs.callshow.secondbeat.model;

import java.util.List;

/** The backend's agreement pages, one address per protocol type. */
public class AgreementBean {
    private int code;
    /**
     * Stays null when the response has no data field.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Boxed, so an entry without a type reads back as null, and unboxing it would throw.
         */
        private Integer protocolType;
        private String protocolUrl;

        public Integer getProtocolType() {
            return protocolType;
        }

        public void setProtocolType(Integer protocolType) {
            this.protocolType = protocolType;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public void setProtocolUrl(String protocolUrl) {
            this.protocolUrl = protocolUrl;
        }
    }
}
