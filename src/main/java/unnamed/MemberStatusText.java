package unnamed;

import com.fennetec.tracker.R;

/** The text shown in place of a member's address while their status hides it. */
public final class MemberStatusText {

    private MemberStatusText() {
    }

    /** -1 for NORMAL, whose address is shown. */
    public static int getStatusTextRes(UserStatus status) {
        switch (status) {
            case GPS_OFF:
                return R.string.member_status_gps_off;
            case OFFLINE:
                return R.string.member_status_offline;
            case LOGOUT:
                return R.string.member_status_logout;
            case GHOST_MODE:
                return R.string.member_status_ghost_mode;
            case DELETE_APP:
                return R.string.member_status_delete_app;
            default:
                return -1;
        }
    }
}
