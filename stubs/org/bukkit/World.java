// Stands in for the Paper API's World, written for this project from the plugin's calls; not Paper.
package org.bukkit;

public final class World {
    private boolean storm;
    private boolean thundering;
    private long time;

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public boolean isThundering() {
        return thundering;
    }

    /**
     * Stored unwrapped; in Paper getTime stays within one day.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
