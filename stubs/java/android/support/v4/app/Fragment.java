// Stand-in for the old support library's Fragment: AndPermission 2.0.0-rc12 (the version whose API
// the card library calls) names it in overloads the app never calls, and javac needs the type to
// choose between them. Nothing uses it at run time.
package android.support.v4.app;

public class Fragment {
}
