/*
 * Holds the settings for one Android RemoteInput and turns an array of them into RemoteInput
 * objects, one per spec in the same order, by passing each field to RemoteInput.Builder.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputSpec {
    String resultKey;
    CharSequence label;
    CharSequence[] choices;
    boolean allowFreeFormInput;
    Bundle extras;
    Set<String> allowedDataTypes;

    static RemoteInput[] toRemoteInputs(RemoteInputSpec[] specs) {
        // A null array gives null rather than an empty array; a null element throws
        // NullPointerException when its resultKey is read.
        if (specs == null) return null;

        RemoteInput[] remoteInputs = new RemoteInput[specs.length];
        for (int i = 0; i < specs.length; i++) {
            RemoteInputSpec spec = specs[i];
            remoteInputs[i] = new RemoteInput.Builder(spec.resultKey)
                    .setLabel(spec.label)
                    .setChoices(spec.choices)
                    .setAllowFreeFormInput(spec.allowFreeFormInput)
                    .addExtras(spec.extras)
                    .build();
        }

        return remoteInputs;
    }
}
