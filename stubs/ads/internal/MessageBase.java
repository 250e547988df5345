// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MessageBase<M, B> {
    public MessageBase() {}
    public static void registerDefault(Class a, MessageBase b) {}
    public static <T extends MessageBase> T parseMessage(T a, ByteData b, ExtensionLookup c) { return null; }
    public Object dynamicMethod(int a, Object b, Object c) { return null; }
}
