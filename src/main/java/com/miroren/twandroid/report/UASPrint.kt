package com.miroren.twandroid.report

import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video
import java.io.Serializable
import java.util.UUID

/**
 * Carries detail information about an unmanned aerial system, including whether PII was recorded for it.
 * Also stores associated photos and videos.
 */
data class UASPrint(
    var altitudeMeters: Int? = null,
    var color: Int? = null,
    var cargo: Int? = null,
    var distanceMeters: Int? = null,
    var lastKnownSpeedMetersPerSecond: Double? = null,
    var type: Int? = null,
    var wasHovering: Int? = null
) : IPrint, Serializable {

    private var serverID: UUID? = null

    override fun getServerID(): UUID? = serverID

    var pii: UASPii? = null
        private set

    /**
     * Sets, so adding the same photo or video twice keeps one association; membership depends on
     * the equals and hashCode of Photo and Video.
     */
    private val photos: MutableSet<Photo> = HashSet()
    private val videos: MutableSet<Video> = HashSet()

    // Throws NullPointerException when value is null, so this interface method cannot be used
    // to clear a property back to unset.
    override fun setProperty(propertyName: String, value: Int) {
        // Only the six Int fields are mapped here; lastKnownSpeedMetersPerSecond is a Double and
        // cannot be set through this method, so its name falls to the else branch and throws.
        when (propertyName) {
            "distanceMeters" -> distanceMeters = value
            "type" -> type = value
            "cargo" -> cargo = value
            "color" -> color = value
            "altitudeMeters" -> altitudeMeters = value
            "wasHovering" -> wasHovering = value
            else -> throw RuntimeException("No mapping from $propertyName to UASPrint attribute.")
        }
    }

    /**
     * Unknown names throw rather than return null, so null here always means a known property that
     * has not been set.
     */
    override fun getProperty(propertyName: String): Int? {
        if (propertyName == "type") {
            return type
        } else if (propertyName == "color") {
            return color
        } else if (propertyName == "cargo") {
            return cargo
        } else if (propertyName == "altitudeMeters") {
            return altitudeMeters
        } else if (propertyName == "distanceMeters") {
            return distanceMeters
        } else if (propertyName == "wasHovering") {
            return wasHovering
        } else {
            throw RuntimeException("No mapping from $propertyName to UASPrint attribute.")
        }
    }

    override fun propertyIsSet(propertyName: String): Boolean {
        if (propertyName == "type") {
            return type != null
        } else if (propertyName == "color") {
            return color != null
        } else if (propertyName == "cargo") {
            return cargo != null
        } else if (propertyName == "altitudeMeters") {
            return altitudeMeters != null
        } else if (propertyName == "distanceMeters") {
            return distanceMeters != null
        } else if (propertyName == "wasHovering") {
            return wasHovering != null
        } else {
            throw RuntimeException("No mapping from $propertyName to UASPrint attribute.")
        }
    }

    /**
     * This print has no string properties, so every name throws.
     */
    override fun getStringProperty(propertyName: String): String {
        throw RuntimeException("No mapping from $propertyName to UASPrint attribute.")
    }

    override fun setStringProperty(propertyName: String, value: String) {
        throw RuntimeException("No mapping from $propertyName to UASPrint attribute.")
    }

    override fun getHasPii(): Boolean = pii != null

    override fun setHasPii(hasPii: Boolean) {
            // Only create or drop the PII holder when the requested state differs from the current one
            if (hasPii == (pii == null)) {
                // Turning PII on after it is already on keeps the existing UASPii instead of
                // replacing it with an empty one.
                pii = if (hasPii) UASPii() else null
            }
        }

    override fun hasPiiSet(): Boolean {
        return pii != null
    }

    fun setServerID(serverID: UUID) {
        this.serverID = serverID
    }

    /**
     * Convenience method
     * @param photo photo to add
     */
    fun addPhoto(photo: Photo) {
        photos.add(photo)
    }

    /**
     * Convenience method
     * @param photo photo to remove
     */
    fun removePhoto(photo: Photo) {
        photos.remove(photo)
    }

    /**
     * Convenience method
     * @param video video to add
     */
    fun addVideo(video: Video) {
        videos.add(video)
    }

    /**
     * Convenience method
     * @param video video to remove
     */
    fun removeVideo(video: Video) {
        videos.remove(video)
    }

    /**
     * If the given photo is associated with this print, remove the association. Otherwise, add an association.
     * @param photo photo to add or remove
     */
    override fun togglePhoto(photo: Photo) {
        // Calling toggle twice with the same photo leaves the association as it was.
        if (hasPhoto(photo)) removePhoto(photo) else addPhoto(photo)
    }

    /**
     * If the given video is associated with this print, remove the association. Otherwise, add an association.
     * @param video video to add or remove
     */
    override fun toggleVideo(video: Video) {
        if (hasVideo(video)) removeVideo(video) else addVideo(video)
    }

    /**
     * Convenience method
     * @return IDs for all associated videos
     */
    override fun getVideoServerIDs(): List<UUID> {
        // Videos not yet given a server ID are left out, so the list can be shorter than the
        // number of associated videos; order follows HashSet iteration and is not stable.
        val serverIDs: MutableList<UUID> = ArrayList()
        for (video in videos) {
            if (video.serverID != null) {
                serverIDs.add(video.serverID!!)
            }
        }
        return serverIDs
    }

    /**
     * Convenience method
     * @return IDs for all associated photos
     */
    override fun getPhotoServerIDs(): List<UUID> {
        // Same rule as for videos: photos without a server ID are skipped, and with none
        // associated the list is empty.
        val serverIDs: MutableList<UUID> = ArrayList()

        for (photo in photos) {
            if (photo.serverID != null) {
                serverIDs.add(photo.serverID!!)
            }
        }
        return serverIDs
    }

    override fun hasPhoto(photo: Photo): Boolean {
        return photos.contains(photo)
    }

    override fun hasVideo(video: Video): Boolean {
        return videos.contains(video)
    }

    /**
     * Removes all photos from this print.
     * @return the photos that were removed
     */
    fun clearPhotos(): List<Photo> {
        // Copy taken before clearing so the caller still gets the removed photos; returning the
        // set itself would hand back an empty collection.
        val photos = photos.toList()
        this.photos.clear()
        return photos
    }
}
