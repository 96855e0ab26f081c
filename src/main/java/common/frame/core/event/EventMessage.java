package common.frame.core.event;

/**
 * An EventBus message of the older screens: a code and the values that go with it.
 */
public class EventMessage {

    private final int code;
    private final Object[] data;

    public EventMessage(int code) {
        this(code, new Object[0]);
    }

    public EventMessage(int code, Object... data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object[] getData() {
        return data;
    }
}
