package app.navigation;

/**
 * Posted when the media on the device changed, so that lists reload.
 */
public class MediaEvent {
}
