package pro.manager.attendance.data;

public final class R {
  private R() {
  }
}
