/*
 * A process-wide holder for one ReaderBridge. getBridge returns null until setBridge runs, and a
 * later set replaces the earlier bridge.
 */
package reader;

/**
 * Holds the bridge the reader calls; the app's start sets it.
 */
public class ReaderManager {

    private static final ReaderManager INSTANCE = new ReaderManager();
    private ReaderBridge bridge;

    public static ReaderManager getInstance() {
        return INSTANCE;
    }

    public ReaderBridge getBridge() {
        return bridge;
    }

    public void setBridge(ReaderBridge bridge) {
        this.bridge = bridge;
    }
}
