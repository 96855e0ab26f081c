/*
 * Runs only AppHostSession's run method through JUnit from a plain main method, prints the stack
 * trace of each failure, and exits with status 0 when the run succeeded and 1 otherwise.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/** Starts AppHostSession outside the test run: `mvn ... exec:java -Dexec.mainClass=host.AppHost`. */
public class AppHost {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.method(AppHostSession.class, "run"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
