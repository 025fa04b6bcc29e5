/*
 * Tests the mod's totems against the stubbed game: a lethal hit on a holder must be absorbed by a
 * held custom totem, which then applies effects to the holder and to living entities near it.
 * JUnit builds a fresh server world for each test. The player is at the origin, one mob is 5
 * blocks away at (3, 0, 4) and another is 30 blocks out at (30, 0, 0), and all three are in the
 * world's entity list. The mod's entrypoints run once before any test, so the registry and the
 * item group listeners are shared by every test. hit fills the hands, main hand first, and deals
 * the damage; use then checks the holder's state and that the far mob is unchanged.
 */
package com.garsalia.extratotems;

import static com.garsalia.extratotems.ModItems.*;
import static net.minecraft.class_1294.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtraTotemsTest {
    private final class_3218 world = new class_3218();
    private final class_3222 player = spawn(new class_3222(world), 0, 0);
    private final class_1309 near = spawn(new class_1309(world), 3, 4);
    private final class_1309 far = spawn(new class_1309(world), 30, 0);

    @BeforeAll
    static void launch() throws ReflectiveOperationException {
        // Event keeps every listener it is given, so running the entrypoints before each test
        // would register the combat tab's listener again and double its entries.
        Knot.launch();
    }

    private static <T extends class_1309> T spawn(T entity, double x, double z) {
        entity.method_33574(new class_243(x, 0, z));
        entity.world.method_8649(entity);
        return entity;
    }

    private static void hit(class_1309 holder, class_1792... totems) {
        for (int i = 0; i < totems.length; i++) {
            // Index 0 is the main hand and 1 the off hand, matching class_1268's ordinals; the
            // array has two slots, so a third totem would throw.
            holder.hands[i] = new class_1799(totems[i], 1);
        }
        // 100 damage against 20 health clamps to 0 through method_6033, so the holder dies unless
        // a totem saves it.
        holder.method_5643(new class_1282("generic", List.of()), 100.0F);
    }

    // The player uses the totem and ends with this health and these effects; the far mob is untouched.
    private void use(class_1792 totem, float health, class_1293... effects) {
        hit(player, totem);
        // The effects must match in order, since the holder's effect map keeps insertion order; a
        // count of 0 shows the single totem was used up.
        assertEquals(List.of(health, 0, List.of(effects)), List.of(player.health, player.hands[0].count, effects(player)));
        assertEquals(List.of(List.of(player, (byte) 35)), world.statuses);
        // The mob at distance 30 must keep default health, fire, freeze, velocity, position and no
        // effects, so every totem's reach stays under 30 blocks.
        assertEquals(List.of(20.0F, 0, 0, new class_243(0, 0, 0), new class_243(30, 0, 0), Map.of()),
                List.of(far.health, far.fireTicks, far.frozenTicks, far.velocity, far.method_19538(), far.effects));
    }

    private static List<class_1293> effects(class_1309 entity) {
        return List.copyOf(entity.effects.values());
    }

    private static class_1293 effect(String effect, int duration, int amplifier) {
        return new class_1293(effect, duration, amplifier);
    }

    @Test
    void startRegistersTheTenTotemsWithNamesAndModels() throws IOException {
        String names = new String(Knot.getSystemResourceAsStream("assets/extratotems/lang/en_us.json").readAllBytes());
        assertEquals(10, class_7923.field_41178.entries.size());
        class_7923.field_41178.entries.forEach((id, item) -> {
            // Each id must be in the mod's namespace and stack to 1; the language file, a model
            // and a texture must each be on the class path for it.
            assertEquals(List.of("extratotems", 1, true), List.of(id.namespace(), item.maxCount, names.contains("item.extratotems." + id.path())));
            for (String file : List.of("models/item/" + id.path() + ".json", "textures/item/" + id.path() + ".png")) {
                assertNotNull(Knot.getSystemResource("assets/extratotems/" + file));
            }
        });
    }

    @Test
    void creativeTabGetsTheTenInOrder() {
        // The tab must hold exactly the registry's items, in registration order, and nothing else.
        assertEquals(List.copyOf(class_7923.field_41178.entries.values()),
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build());
    }

    @Test
    void speedPushesOthersAwayButNotOneStraightAbove() {
        class_1309 above = spawn(new class_1309(world), 0, 0);
        // This mob has the player's x and z but sits 5 higher, so there is no horizontal direction
        // to push along; it must still be slowed.
        above.y = 5;
        use(TOTEM_OF_SPEED, 1, effect(field_5904, 600, 2), effect(field_5913, 400, 1));
        assertEquals(List.of(effect(field_5909, 200, 2)), effects(near));
        // Near sits 5 away along (3, 4), so its unit direction is (0.6, 0.8); scaled by 1.5 that
        // gives x 0.90 and z 1.20, plus 0.5 upward.
        assertEquals("(0.90, 0.50, 1.20)", String.format("(%.2f, %.2f, %.2f)", near.velocity.x(), near.velocity.y(), near.velocity.z()));
        assertEquals(List.of(effect(field_5909, 200, 2)), effects(above));
        assertEquals(new class_243(0, 0, 0), above.velocity);
    }

    @Test
    void strengthHurtsOthers() {
        use(TOTEM_OF_STRENGTH, 1, effect(field_5910, 600, 1), effect(field_5907, 400, 0));
        assertEquals(10.0F, near.health);
    }

    @Test
    void fireSetsOthersOnFire() {
        use(TOTEM_OF_FIRE, 1, effect(field_5918, 1200, 0));
        // 200 ticks is what method_5639 sets for 10 seconds at 20 ticks a second.
        assertEquals(200, near.fireTicks);
    }

    @Test
    void teleportationScattersOthersAndTheHolder() {
        // Mounting near on far checks that a rider is dismounted before it is moved.
        near.vehicle = far;
        use(TOTEM_OF_TELEPORTATION, 1, effect(field_5906, 400, 0));
        assertNull(near.vehicle);
        // Near must land within 25 blocks horizontally and 16 vertically of its old spot; the
        // player must land within 50 and 32 of the origin.
        assertTrue(near.x != 3 && Math.abs(near.x - 3) <= 25 && Math.abs(near.y) <= 16 && Math.abs(near.z - 4) <= 25);
        assertTrue(player.x != 0 && Math.abs(player.x) <= 50 && Math.abs(player.y) <= 32 && Math.abs(player.z) <= 50);
    }

    @Test
    void immortalityRestoresFullHealthAndStrikesOthers() {
        use(TOTEM_OF_IMMORTALITY, 20, effect(field_5924, 900, 3), effect(field_5898, 100, 3), effect(field_5907, 800, 1));
        // Exactly one lightning bolt must exist, at near's position, with none at the player or at
        // the far mob.
        assertEquals(List.of(new class_243(3, 0, 4)),
                world.entities.stream().filter(class_1538.class::isInstance).map(class_1297::method_19538).toList());
    }

    @Test
    void iceSlowsAndFreezesOthers() {
        use(TOTEM_OF_ICE, 1, effect(field_5907, 600, 1));
        assertEquals(List.of(effect(field_5909, 400, 4)), effects(near));
        assertEquals(400, near.frozenTicks);
    }

    @Test
    void windLiftsOthers() {
        use(TOTEM_OF_WIND, 1, effect(field_5906, 600, 0), effect(field_5904, 600, 1));
        assertEquals(new class_243(0, 1.5, 0), near.velocity);
    }

    @Test
    void poisonPoisonsOthers() {
        use(TOTEM_OF_POISON, 1, effect(field_5924, 600, 1));
        assertEquals(List.of(effect(field_5899, 200, 2)), effects(near));
    }

    @Test
    void earthWeakensAndSlowsOthers() {
        use(TOTEM_OF_EARTH, 1, effect(field_5898, 600, 2), effect(field_5907, 600, 2));
        assertEquals(List.of(effect(field_5911, 400, 1), effect(field_5909, 400, 2)), effects(near));
    }

    @Test
    void waterExtinguishesAllAndDrownsOthers() {
        // Both start burning, so the check proves the holder and the others are put out; near must
        // then drown to 0 health.
        player.fireTicks = near.fireTicks = 100;
        use(TOTEM_OF_WATER, 1, effect(field_5923, 1200, 0), effect(field_5927, 1200, 0), effect(field_5900, 1200, 0));
        assertEquals(List.of(0, 0, 0.0F), List.of(player.fireTicks, near.fireTicks, near.health));
    }

    @Test
    void holdersWithoutACustomTotemOrHitPastTotemsDie() {
        // With empty hands nothing saves near, so it dies at 0 health.
        hit(near);
        player.hands[0] = new class_1799(TOTEM_OF_FIRE, 1);
        // A source tagged bypasses_invulnerability must get past the totem: the player dies and
        // the totem stays unused at count 1.
        player.method_5643(new class_1282("out_of_world", List.of(class_8103.field_42242)), 100.0F);
        assertEquals(List.of(0.0F, 0.0F, 1), List.of(near.health, player.health, player.hands[0].count));
    }

    @Test
    void mainHandGoesFirstAndOnlyPlayersGetStats() {
        hit(near, TOTEM_OF_FIRE);
        // A plain mob is saved at 1 health, and the player's stats stay empty because no player
        // used a totem.
        assertEquals(List.of(1.0F, Map.of()), List.of(near.health, player.stats));
        hit(player, TOTEM_OF_ICE, TOTEM_OF_WIND);
        // The main-hand ice totem is used up; the off-hand wind totem stays at count 1.
        assertEquals(List.of(0, 1), List.of(player.hands[0].count, player.hands[1].count));
        assertEquals(Map.of("used:extratotems:totem_of_ice", 1), player.stats);
        // method_7909 gives null at count 0 and the held stack ends at 0, so the criterion must
        // have been given a copy made before the decrement.
        assertSame(TOTEM_OF_ICE, player.criteria.get(0).method_7909());
    }

    @Test
    void teleportsAndLightningNeedAServerWorld() {
        // class_1937 is not the server world class_3218, so both totems must skip teleporting and
        // lightning here.
        class_1937 plain = new class_1937();
        spawn(new class_1309(plain), 3, 4);
        for (class_1792 totem : List.of(TOTEM_OF_TELEPORTATION, TOTEM_OF_IMMORTALITY)) {
            hit(spawn(new class_1309(plain), 0, 0), totem);
        }
        // Three entities remain: both holders were saved (a dead holder is removed), neither one
        // moved, and no bolt was added.
        assertEquals(List.of(new class_243(3, 0, 4), new class_243(0, 0, 0), new class_243(0, 0, 0)),
                plain.entities.stream().map(class_1297::method_19538).toList());
    }
}
