// Server API stand-in.
package org.bukkit;

public enum Material{EMERALD, DIAMOND, GOLD_BLOCK}
