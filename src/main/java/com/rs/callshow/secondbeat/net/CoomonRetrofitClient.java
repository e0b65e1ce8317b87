package com.rs.callshow.secondbeat.net;

import com.rs.callshow.secondbeat.R;
import com.rs.callshow.secondbeat.app.MyMPApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client. Type 2 is the app's backend and type 4 the content API; one server answers
 * both, at the address in the api_base_url setting.
 */
public class CoomonRetrofitClient {
    private final ApiService service;

    public CoomonRetrofitClient(int type) {
        // Read through the application context, so this must not run before
        // MyMPApplication.onCreate. Retrofit rejects a base address that does not end in "/".
        String baseUrl = MyMPApplication.getContext().getString(R.string.api_base_url);
        // Each instance builds its own Retrofit and service.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }
}
