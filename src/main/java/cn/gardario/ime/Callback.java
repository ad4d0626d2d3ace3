/*
 * A single method with no arguments and no result, which callers implement to be notified.
 */
package cn.gardario.ime;

public interface Callback {

    public void call();
}
