/*
 * Builds a Retrofit service for the balance server, with the base URL taken from a string resource
 * and bodies converted to and from JSON by Gson; the service is made once in the constructor and
 * returned by getRestService.
 */
package miner.bitcoin.rest;

import miner.bitcoin.App;
import miner.bitcoin.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private RestService restService;

    public RestClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getStringById(R.string.balance_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        restService = retrofit.create(RestService.class);
    }

    public RestService getRestService() {
        return restService;
    }
}
