/*
 * JSON body for a balance pull; Gson uses the field names as keys.
 */
package miner.bitcoin.rest.body;

public class PullBalanceBody {

    public String packageName;
    public String token;

    public PullBalanceBody(String packageName, String token) {
        this.packageName = packageName;
        this.token = token;
    }
}
