package com.example.waypoints.client;

import java.util.Locale;

/** Directions and distances for the HUD arrow, in the game's yaw convention (0 faces +Z, 90 faces -X). */
public final class Geometry {
    /** One for each 45-degree sector, clockwise from straight ahead. */
    private static final String[] ARROWS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    private Geometry() {}

    /** The yaw that looks from the first point at the second. */
    public static double bearingDegrees(double fromX, double fromZ, double toX, double toZ) {
        return Math.toDegrees(Math.atan2(fromX - toX, toZ - fromZ));
    }

    /** Bearing minus yaw, wrapped into [-180, 180); the player's yaw is never wrapped. */
    public static double relativeDegrees(double bearing, double yaw) {
        double d = (bearing - yaw + 180) % 360;
        return (d < 0 ? d + 360 : d) - 180;
    }

    public static String arrowFor(double rel) {
        return ARROWS[Math.floorMod(Math.round(rel / 45), 8)];
    }

    public static double distanceXZ(double ax, double az, double bx, double bz) {
        return Math.hypot(bx - ax, bz - az);
    }

    public static String formatDistance(double meters) {
        if (meters < 1000) return Math.round(meters) + " m";
        // Locale.ROOT keeps the decimal point whatever the system's locale.
        return String.format(Locale.ROOT, "%.1f km", meters / 1000);
    }
}
