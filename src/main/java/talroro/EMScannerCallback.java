/*
 * Supplies the NetworkSignals and Signals that an EMScanner is built to read.
 */
package talroro;

public interface EMScannerCallback {
    NetworkSignals getNetwork() throws Exception;

    Signals getWifi() throws Exception;
}
