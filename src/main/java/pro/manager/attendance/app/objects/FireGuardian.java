/*
 * Holds one guardian's details as six mutable String fields, each with a getter and a setter.
 * Nothing is validated, so any field may be null or empty, and a later set simply replaces the
 * earlier value.
 */
package pro.manager.attendance.app.objects;

public class FireGuardian {
    private String guardianId;
    private String guardianName;
    private String guardianRelation;
    private String guardianPhone;
    private String guardianCnic;
    private String guardianOccupation;

    /**
     * Leaves every field null, so callers must fill it in through the setters afterwards.
     */
    public FireGuardian() {
    }
    /**
     * Fills all six fields in one step. Every argument is a positional String, so swapping two of
     * them, such as guardianPhone and guardianCnic, still compiles without any error.
     */
    public FireGuardian(String guardianId, String guardianName, String guardianRelation, String guardianPhone, String guardianCnic, String guardianOccupation) {
        this.guardianId = guardianId;
        this.guardianName = guardianName;
        this.guardianRelation = guardianRelation;
        this.guardianPhone = guardianPhone;
        this.guardianCnic = guardianCnic;
        this.guardianOccupation = guardianOccupation;
    }

    public String getGuardianId() {
        return guardianId;
    }

    public void setGuardianId(String guardianId) {
        this.guardianId = guardianId;
    }

    public String getguardianName() {
        return guardianName;
    }

    public void setguardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getguardianRelation() {
        return guardianRelation;
    }

    public void setguardianRelation(String guardianRelation) {
        this.guardianRelation = guardianRelation;
    }

    public String getguardianPhone() {
        return guardianPhone;
    }

    public void setguardianPhone(String guardianPhone) {
        this.guardianPhone = guardianPhone;
    }

    public String getguardianCnic() {
        return guardianCnic;
    }

    public void setguardianCnic(String guardianCnic) {
        this.guardianCnic = guardianCnic;
    }

    public String getguardianOccupation() {
        return guardianOccupation;
    }

    public void setguardianOccupation(String guardianOccupation) {
        this.guardianOccupation = guardianOccupation;
    }
}
