/*
 * Empty event type with no data; its class alone identifies the notification.
 */
package miner.bitcoin.event;

public class MineStoppedEvent {
}
