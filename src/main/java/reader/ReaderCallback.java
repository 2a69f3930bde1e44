/*
 * A single method, so callers pass lambdas, and every result arrives as a string.
 */
package reader;

/**
 * Answer of a bridge call to the reader: a server answer, a reward amount, or "" for none.
 */
public interface ReaderCallback {
    void onResult(String result);
}
