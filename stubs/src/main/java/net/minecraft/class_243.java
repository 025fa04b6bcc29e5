// Stand-in for the game's three-component vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
}
