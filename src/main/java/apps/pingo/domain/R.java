package apps.pingo.domain;

public final class R {
    private R() {
    }
}
