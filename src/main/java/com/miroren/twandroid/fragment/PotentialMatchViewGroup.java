/*
 * Binds one potential person or vehicle match to a list row inherited from ImageListItem. setMatch
 * always updates the action button from the match state first. Only when a different match object
 * is passed does it wire the button click to the caller's listener and fill in the image and info
 * text. Calling setMatch again with the same object after its state changes therefore refreshes
 * just the button.
 */
package com.miroren.twandroid.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miroren.twandroid.R;
import com.miroren.twandroid.report.IPotentialMatch;
import com.miroren.twandroid.requests.MatchState;
import com.miroren.twandroid.requests.PotentialPersonMatch;
import com.miroren.twandroid.requests.PotentialVehicleMatch;
import com.miroren.twandroid.twapi.MatchOperation;

import java.util.UUID;

import rx.functions.Action2;

public class PotentialMatchViewGroup extends ImageListItem {
    private IPotentialMatch potentialMatch;

    public PotentialMatchViewGroup(Context context) {
        super(context);
    }

    public PotentialMatchViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PotentialMatchViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the row layout without attaching it to the container; the cast assumes the layout's
     * root view is this class.
     */
    public static PotentialMatchViewGroup create(LayoutInflater inflater, ViewGroup container) {
        return (PotentialMatchViewGroup) inflater.inflate(R.layout.fragment_potential_match_selection, container, false);
    }

    public void setMatch(final IPotentialMatch potentialMatch, final Action2<IPotentialMatch, MatchOperation> pressListener) {
        // This runs before the identity check so that rebinding the same match after a state
        // change still updates the button's label and enabled state.
        setButtonState(potentialMatch.getMatchState());

        // The check compares references, so passing the same object again, for example once a
        // pending match settles, skips rewiring the listener and reloading the image.
        if (this.potentialMatch == potentialMatch) {
            return;
        }
        this.potentialMatch = potentialMatch;

        // The state is read when the button is clicked, not when the row is bound. A Matched item
        // sends Unmatch, and any other state sends Match.
        setActionButtonClickListener(v -> {
            final MatchOperation matchOperation;
            if (potentialMatch.getMatchState() == MatchState.Matched) {
                matchOperation = MatchOperation.Unmatch;
            }
            else {
                matchOperation = MatchOperation.Match;
            }
            pressListener.call(potentialMatch, matchOperation);
        });

        setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        // Any match that is not a person match is cast to a vehicle match.
        if (potentialMatch instanceof PotentialPersonMatch) {
            PotentialPersonMatch personMatch = (PotentialPersonMatch)potentialMatch;
            setInfoText("Score: " + personMatch.getScore());
            setAttachmentId(personMatch.getAttachmentID());
            setActionButtonContentDescription("Match " + personMatch.getPersonID());
        }
        else {
            PotentialVehicleMatch vehicleMatch = (PotentialVehicleMatch)potentialMatch;
            setAttachmentId(vehicleMatch.getAttachmentID());
            setActionButtonContentDescription("Match " + vehicleMatch.getVehicleID());
            // Only the plate and description similarity kinds change the info text; any other
            // value leaves it as it was.
            switch (vehicleMatch.getSimilarity()) {
                case VehicleSimilarityTypePlate:
                    // An empty plate drops the second line. For example, plate "AB12" gives
                    // "SIMILAR PLATE MATCH\nLICENSE PLATE: AB12", while "" gives only the heading.
                    String licensePlateText = vehicleMatch.getPlate().equals("") ? "" : "\nLICENSE PLATE: " + vehicleMatch.getPlate();
                    setInfoText("SIMILAR PLATE MATCH" + licensePlateText);
                    break;
                case VehicleSimilarityTypeDescription:
                    hideInfoText();
                    break;
            }
        }
    }

    /**
     * A null attachment clears the image, so a recycled row does not keep the previous
     * picture.
     */
    private void setAttachmentId(UUID attachmentID) {
        if (attachmentID != null) {
            setImageUrl(urlForAttachmentId(getContext(), attachmentID));
        }
        else {
            setImageUrl(null);
        }
    }

    /**
     * Appends the attachment query, with the UUID in its standard text form, to the server base
     * returned by TwapiModule.serverUrl.
     */
    public static String urlForAttachmentId(final Context context, UUID attachmentID) {
        return com.miroren.twandroid.TwapiModule.serverUrl("https://m1.mobile-api.example/") + "V8/Attachment/GetAttachment?attachmentID=" + attachmentID;
    }
    /**
     * Sets the enabled state, checked state and label for each of the four match states. Both
     * pending states disable the button, so no second operation can be sent while one is pending.
     * A state outside these four leaves the button unchanged.
     */
    void setButtonState(MatchState matchState) {
        switch (matchState) {

            case Unmatched:
                setActionButtonEnabled(true);
                setActionButtonChecked(false);
                setActionButtonText("MATCH");
                break;
            case Matched:
                setActionButtonEnabled(true);
                setActionButtonChecked(true);
                setActionButtonText("UNMATCH");
                break;
            case MatchPending:
                setActionButtonEnabled(false);
                setActionButtonChecked(false);
                setActionButtonText("MATCHING...");
                break;
            case UnmatchPending:
                setActionButtonEnabled(false);
                setActionButtonChecked(true);
                setActionButtonText("UNMATCHING...");
                break;
        }
    }
}
