/*
 * Supplies the GEOSignal that a GEOScanner is built to read.
 */
package talroro;

public interface GEOScannerCallback {
    GEOSignal getSignals() throws Exception;
}
