package androidx.lifecycle;

public interface k_2 extends LifecycleOwner {
}
