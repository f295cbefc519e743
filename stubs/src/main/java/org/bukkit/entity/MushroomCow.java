// Stand-in for Bukkit's MushroomCow (the Bukkit API is not served here); a kind of Cow, as there.
package org.bukkit.entity;

public class MushroomCow extends Cow {
}
