// Stand-in for Google Play services' ActivityTransition (com.google.android.gms.location): an
// activity type with the transition (enter or exit) to report.
package com.google.android.gms.location;

public final class ActivityTransition {

    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    final int activityType;
    final int transitionType;

    private ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ActivityTransition && ((ActivityTransition) o).activityType == activityType
                && ((ActivityTransition) o).transitionType == transitionType;
    }

    @Override
    public int hashCode() {
        return activityType * 31 + transitionType;
    }

    @Override
    public String toString() {
        return "ActivityTransition{activityType=" + activityType + ", transitionType=" + transitionType + '}';
    }

    public static final class Builder {

        private int activityType = -1;
        private int transitionType = -1;

        public Builder setActivityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder setActivityTransition(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        /**
         * An unset type or transition is built here as -1, while Play services' build() throws
         * IllegalStateException when either was never set.
         */
        public ActivityTransition build() {
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
