/*
 * Event carrying one float value, held in a public mutable field.
 */
package miner.bitcoin.event;

public class MinedEvent {

    public float minedValue;

    public MinedEvent(float minedValue) {
        this.minedValue = minedValue;
    }

}
