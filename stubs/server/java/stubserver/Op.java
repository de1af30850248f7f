// Stand-in for the app's backend (mobileapp/ operations): one server operation.
package stubserver;

/** Result: Map → plist reply, String → raw text reply, null → empty body. */
@FunctionalInterface
public interface Op {
    Object run(Req r) throws Exception;
}
