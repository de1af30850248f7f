// Stand-in for the app's backend (mobileapp/ operations): an app error, answered as plist {error: message}.
package stubserver;

public class Fail extends RuntimeException {
    public Fail(String message) { super(message); }
}
