package com.example.waypoints.client;

/** One saved position: its name, the id of its dimension and its block coordinates. */
public final class Waypoint {
    public final String name;
    public final String dim;
    public final int x;
    public final int y;
    public final int z;

    public Waypoint(String name, String dim, int x, int y, int z) {
        this.name = name;
        this.dim = dim;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
