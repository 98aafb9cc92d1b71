package app.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

/**
 * ValueCallback that passes the String value it receives from the webview to a function.
 */
public final class ResultCallback implements ValueCallback {

    /**
     * Every mode other than 0 falls to the default branch, which behaves the same.
     */
    public final int mode;
    public final Function1 action;

    @Override
    public final void onReceiveValue(Object obj) {

        /*
         * Both branches cast the received value to String and pass it to the action.
         */
        switch (mode){
            case 0:
                {
                    // A non-String value throws ClassCastException here, while null passes through
                    // to the action.
                    String javascriptResult = (String) obj;
                    action.invoke(javascriptResult);
                    return;
                }

            default:
                {
                    String result = (String) obj;
                    action.invoke(result);
                    return;
                }

        }

    }

    /**
     * A null action makes every received value throw NullPointerException.
     */
    public ResultCallback(int mode, Function1 action) {
        this.mode = mode;
        this.action = action;
    }

}
