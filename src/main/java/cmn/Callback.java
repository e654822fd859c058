/*
 * Single-method hook that receives an asynchronous operation's result as an Object.
 */
package cmn;

public interface Callback {
    void onResult(Object result);
}
