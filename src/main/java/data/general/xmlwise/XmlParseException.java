/*
 * Checked exception carrying a message, an underlying cause, or both, so callers must catch or
 * declare it.
 */
package data.general.xmlwise;

public class XmlParseException extends Exception {


    private static final long serialVersionUID = -3246260520113823143L;

    public XmlParseException(Throwable e) {
        super(e);

    }

    public XmlParseException(String string) {
        super(string);

    }

    public XmlParseException(String string, Throwable e) {
        super(string, e);

    }

}
