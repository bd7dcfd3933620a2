/*
 * Request body with no fields; Gson writes it as an empty JSON object.
 */
package miner.bitcoin.rest.body;

public class PushBalanceBody {
}
