/*
 * Declares a Retrofit interface with three POST endpoints that send JSON bodies. getBalance parses
 * the reply into a BalanceResponse, while the two set calls expect no response body. The paths
 * start with "/", so Retrofit resolves them against the host root of the base URL.
 */
package miner.bitcoin.rest;

import miner.bitcoin.rest.body.PullBalanceBody;
import miner.bitcoin.rest.body.PushBalanceBody;
import miner.bitcoin.rest.body.PushExactBalanceBody;
import miner.bitcoin.rest.response.BalanceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RestService {

    @POST("/api/crane/GetBalance")
    Call<BalanceResponse> getBalance(@Body PullBalanceBody body);

    @POST("/api/crane/SetBalance")
    Call<Void> setBalance(@Body PushBalanceBody body);

    @POST("/api/crane/SetExactBalance")
    Call<Void> setExactBalance(@Body PushExactBalanceBody body);
}
