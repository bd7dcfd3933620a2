/*
 * JSON body that sets a stored balance exactly; Gson writes packageName, token, balance and spins
 * under those names.
 */
package miner.bitcoin.rest.body;

public class PushExactBalanceBody {

    public String packageName;
    public String token;
    public float balance;
    public int spins;

    public PushExactBalanceBody(String packageName, String token, float balance, int spins) {
        this.packageName = packageName;
        this.token = token;
        this.balance = balance;
        this.spins = spins;
    }
}
