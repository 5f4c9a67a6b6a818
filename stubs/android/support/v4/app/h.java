/* Stand-in for the support library's fragment, handed on to android.app.Fragment. */
package android.support.v4.app;

public class h extends android.app.Fragment {
}
