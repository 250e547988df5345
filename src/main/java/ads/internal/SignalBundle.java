/*
 * Message type holding an optional config and two byte-data payloads. One default instance, built
 * in the static block and registered with MessageBase, serves as the prototype that parseFrom
 * hands to MessageBase.parseMessage and as the object that dynamicMethod returns for code 6.
 * dynamicMethod answers the framework's numbered requests for the layout, new instances and
 * builders.
 */
package ads.internal;

public final class SignalBundle extends MessageBase<SignalBundle, SignalBundleBuilder> implements MessageAccessor {
    private static final SignalBundle DEFAULT_INSTANCE;
    private int bitField0;
    private SignalConfig config;
    /**
     * Both byte fields start as ByteData.EMPTY, so their getters never return null on a new
     * instance.
     */
    private ByteData signals = ByteData.EMPTY;
    private ByteData fallbackSignals;

    static {
        SignalBundle signalBundle = new SignalBundle();
        DEFAULT_INSTANCE = signalBundle;
        MessageBase.registerDefault(SignalBundle.class, signalBundle);
    }

    public SignalBundle() {
        this.fallbackSignals = ByteData.EMPTY;
    }

    public static SignalBundle parseFrom(ByteData data, ExtensionLookup extensionLookup) {
        return MessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionLookup);
    }

    // Dispatches on the requested operation code (offset by one).
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one before dispatch: for example, code 4 yields a new empty
        // message, code 5 a new builder, while code 2 and any code outside 1 to 6 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignalBundle();
            case 4:
                return new SignalBundleBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final SignalConfig getConfig() {
        // An unset config falls back to SignalConfig's shared default, so callers never receive
        // null here.
        SignalConfig current = this.config;
        return current == null ? SignalConfig.getDefaultInstance() : current;
    }

    public static SignalBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteData getSignals() {
        return this.signals;
    }

    public final ByteData getFallbackSignals() {
        return this.fallbackSignals;
    }
}
