package talroro;

public interface ScannerInterface {

    /**
     * Implemented by the caller and passed to ScannerWrapper; may throw any Exception.
     */
    public ScannerData getData(boolean onlyUpdated) throws Exception;

}
