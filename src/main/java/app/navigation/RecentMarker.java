package app.navigation;

// empty type
public class RecentMarker {
}
