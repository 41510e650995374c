package mod.menu;

public interface ValueCallback {
}
