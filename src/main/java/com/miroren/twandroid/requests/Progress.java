/*
 * Pairs a ProgressType, naming which step is under way, with an integer progress value, and
 * renders the step as a short English label. ProgressType instances come only from its static
 * factories. Each factory pairs a step kind with an index that is 0 except for attachments, and
 * ProgressType equality and hashing compare both kind and index.
 */
package com.miroren.twandroid.requests;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Progress implements Serializable {
    private final ProgressType type;
    private final int progress;

    public Progress(ProgressType type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public ProgressType getType() {
        return type;
    }

    @Override
    public String toString() {
        // Kinds without a case here, such as VerifyPin, Authentication and RegisterDevice, reach
        // the default and yield an empty string.
        switch(type.getType())
        {
            case Session:
                return "Starting session";
            case SiteList:
                return "Loading session information";
            case Attachment:
                // Adds one to the stored index for display, so AttachmentType(0) reads as
                // Attachment 1 and AttachmentType(2) as Attachment 3.
                return "Attachment " + (type.getIndex() + 1);
            case OtherReportData:
                return "Other report data";
            case Alert:
                return "Other alert data";
            case UserPermissions:
                return "Checking User Permissions";
            case SetPushCode:
                return "Setting Push Code";
            case UserType:
                return "Checking Login Requirements";
            default:
                return "";
        }
    }

    public static class ProgressType implements Serializable {

        private final Type type;

        /**
         * Tells apart steps of the same kind; only AttachmentType sets it, and every other factory
         * uses 0.
         */
        private final int index;

        public Type getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public static ProgressType SessionInitializationType() {
            return new ProgressType(Type.Session, 0);
        }

        public static ProgressType SiteListType() {
            return new ProgressType(Type.SiteList, 0);
        }

        public static ProgressType VerifyUnlockCodeType() {
            return new ProgressType(Type.VerifyPin, 0);
        }

        public static ProgressType UserPermissionsType() {
            return new ProgressType(Type.UserPermissions, 0);
        }

        public static ProgressType AttachmentType(int index) {
            return new ProgressType(Type.Attachment, index);
        }

        public static ProgressType Authentication() {
            return new ProgressType(Type.Authentication, 0);
        }

        public static ProgressType OtherReportType() {
            return new ProgressType(Type.OtherReportData, 0);
        }

        public static ProgressType AlertType() {
            return new ProgressType(Type.Alert, 0);
        }

        public static ProgressType UserType() {
            return new ProgressType(Type.UserType, 0);
        }

        public static ProgressType SetPushCode() {
            return new ProgressType(Type.SetPushCode, 0);
        }

        /**
         * Private, so every instance comes from a factory above and type is always one of the enum
         * constants.
         */
        private ProgressType(Type type, int index){
            this.type = type;
            this.index = index;
        }

        /**
         * Hashes the same two fields that equals compares, so equal instances such as two
         * AttachmentType(1) values hash alike.
         */
        @Override
        public int hashCode() {
            return new HashCodeBuilder()
                    .append(type)
                    .append(index)
                    .hashCode();
        }

        @Override
        public boolean equals(Object obj) {

            if (obj == null) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            if (obj.getClass() != getClass()) {
                return false;
            }

            ProgressType rhs = (ProgressType) obj;
            // Equal when kind and index both match, so AttachmentType(1) equals another
            // AttachmentType(1) but not AttachmentType(2).
            return new EqualsBuilder()
                    .append(type, rhs.type)
                    .append(index, rhs.index)
                    .isEquals();
        }

        enum Type {
            Session, SiteList, UserPermissions, Attachment, Authentication, VerifyPin, RegisterDevice, SetPushCode, OtherReportData, Alert, UserType
        }
    }

}
