/*
 * Adds handling for ten custom totems at the start of tryUseTotem, before that method's own body
 * runs. The first matching stack in the holder's hands is copied and reduced by one; the copy
 * picks one effect branch. Each branch applies class_1293 instances to the holder and acts on
 * every other class_1309 in the box method_5829().method_1014(10.0D). On a match, status byte 35
 * is sent and the method returns true without running the original body. With no match, or when
 * the source matches class_8103.field_42242, the original method runs unchanged.
 */
package com.garsalia.extratotems.mixin;

import com.garsalia.extratotems.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    /**
     * Shadows bind to the target class's own methods of the same name, so this.method_6092 and the
     * others act on the entity itself.
     */
    @Shadow public abstract void method_6033(float health);
    @Shadow public abstract boolean method_6012();
    @Shadow public abstract boolean method_6092(class_1293 effect);
    @Shadow public abstract class_1799 method_5998(class_1268 hand);

    /**
     * HEAD plus cancellable lets the handler end tryUseTotem early through cir; returning without
     * setting a value lets the original method continue.
     */
    @Inject(method = "tryUseTotem", at = @At("HEAD"), cancellable = true)
    private void extratotems$tryUseCustomTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // Sources matching class_8103.field_42242 skip every custom totem and fall through to the
        // original method untouched.
        if (source.method_48789(class_8103.field_42242)) {
            return;
        }

        // The cast goes through Object because the compiler sees this as LivingEntityMixin, while
        // at run time it is the class_1309 instance the mixin is applied to.
        class_1309 entity = (class_1309) (Object) this;
        // Stays null unless a custom totem is found; null means no effect and no return value is
        // set.
        class_1799 itemStack = null;

        // Hands are checked in class_1268.values() order and the loop stops at the first match, so
        // with totems in two hands only the earlier hand's is used and spent.
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = entity.method_5998(hand);
            if (stack.method_31574(ModItems.TOTEM_OF_SPEED) || 
                stack.method_31574(ModItems.TOTEM_OF_STRENGTH) || 
                stack.method_31574(ModItems.TOTEM_OF_FIRE) || 
                stack.method_31574(ModItems.TOTEM_OF_TELEPORTATION) ||
                stack.method_31574(ModItems.TOTEM_OF_IMMORTALITY) ||
                stack.method_31574(ModItems.TOTEM_OF_ICE) ||
                stack.method_31574(ModItems.TOTEM_OF_WIND) ||
                stack.method_31574(ModItems.TOTEM_OF_POISON) ||
                stack.method_31574(ModItems.TOTEM_OF_EARTH) ||
                stack.method_31574(ModItems.TOTEM_OF_WATER)) {
                // The copy is taken before method_7934(1) acts on the held stack, so the branch
                // checks below read an unchanged item.
                itemStack = stack.method_7972();
                stack.method_7934(1);
                break;
            }
        }

        if (itemStack != null) {
            // Only a class_3222 holder gets the method_7259 and field_1204 calls, both given the
            // copied item.
            if (entity instanceof class_3222 serverPlayerEntity) {
                serverPlayerEntity.method_7259(class_3468.field_15372.method_14956(itemStack.method_7909()));
                class_174.field_1204.method_9165(serverPlayerEntity, itemStack);
            }

            // Runs for every custom totem before its branch; the immortality branch later replaces
            // this with method_6033(entity.method_6063()).
            this.method_6033(1.0F);
            this.method_6012();

            // Exactly one branch runs, chosen by the copied item; the tests are exclusive because
            // a stack matches a single item.
            if (itemStack.method_31574(ModItems.TOTEM_OF_SPEED)) {
                this.method_6092(new class_1293(class_1294.field_5904, 600, 2));
                this.method_6092(new class_1293(class_1294.field_5913, 400, 1));
                
                // The same query shape, every class_1309 in the expanded box except the holder, is
                // used by each branch below.
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    other.method_6092(new class_1293(class_1294.field_5909, 200, 2));
                    
                    // The push is the horizontal unit vector from holder to other times 1.5, plus
                    // a fixed 0.5 upward; for dx 3 and dz 4, length is 5 and method_5762 gets
                    // (0.9, 0.5, 1.2).
                    double dx = other.method_23317() - entity.method_23317();
                    double dz = other.method_23321() - entity.method_23321();
                    double length = Math.sqrt(dx * dx + dz * dz);
                    // An entity at exactly the holder's x and z is not pushed, since dividing by a
                    // zero length would give NaN.
                    if (length > 0.0D) {
                        other.method_5762(dx / length * 1.5D, 0.5D, dz / length * 1.5D);
                    }
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_STRENGTH)) {
                this.method_6092(new class_1293(class_1294.field_5910, 600, 1));
                this.method_6092(new class_1293(class_1294.field_5907, 400, 0));
                
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    // Each nearby entity takes 10.0F through method_5643, with a source built from
                    // the holder's method_48923().method_48831().
                    other.method_5643(entity.method_48923().method_48831(), 10.0F);
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_FIRE)) {
                this.method_6092(new class_1293(class_1294.field_5918, 1200, 0));
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    other.method_5639(10.0F);
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_TELEPORTATION)) {
                this.method_6092(new class_1293(class_1294.field_5906, 400, 0));
                // All teleport work needs a class_3218 world; elsewhere only the effect above is
                // applied.
                if (entity.method_37908() instanceof class_3218 serverWorld) {
                    entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                        // Each nearby entity gets up to 16 tries, and the first method_6082 call
                        // that returns true ends them.
                        for (int i = 0; i < 16; ++i) {
                            // x and z offsets are (method_43058() - 0.5) * 50, so a draw of 0.9
                            // moves x by +20; y adds method_43048(32) - 16.
                            double x = other.method_23317() + (other.method_59922().method_43058() - 0.5D) * 50.0D;
                            // y is passed through class_3532.method_15350 with bounds
                            // method_31607() and method_31607() + method_32819() - 1 of the server
                            // world.
                            double y = class_3532.method_15350(other.method_23318() + (other.method_59922().method_43048(32) - 16), serverWorld.method_31607(), serverWorld.method_31607() + serverWorld.method_32819() - 1);
                            double z = other.method_23321() + (other.method_59922().method_43058() - 0.5D) * 50.0D;
                            if (other.method_5765()) {
                                other.method_5848();
                            }
                            if (other.method_6082(x, y, z, true)) break;
                        }
                    });
                    // The holder tries after the others, with twice the spread: x and z scaled by
                    // 100 and y offset by method_43048(64) - 32.
                    for (int j = 0; j < 16; ++j) {
                        double x = entity.method_23317() + (entity.method_59922().method_43058() - 0.5D) * 100.0D;
                        double y = class_3532.method_15350(entity.method_23318() + (entity.method_59922().method_43048(64) - 32), serverWorld.method_31607(), serverWorld.method_31607() + serverWorld.method_32819() - 1);
                        double z = entity.method_23321() + (entity.method_59922().method_43058() - 0.5D) * 100.0D;
                        if (entity.method_5765()) {
                            entity.method_5848();
                        }
                        if (entity.method_6082(x, y, z, true)) break;
                    }
                }
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_IMMORTALITY)) {
                this.method_6092(new class_1293(class_1294.field_5924, 900, 3));
                this.method_6092(new class_1293(class_1294.field_5898, 100, 3));
                this.method_6092(new class_1293(class_1294.field_5907, 800, 1));
                
                // Overrides the earlier method_6033(1.0F) with the holder's method_6063().
                this.method_6033(entity.method_6063());
                
                if (entity.method_37908() instanceof class_3218 serverWorld) {
                    // One new class_1538 is placed at each nearby entity's method_19538() and
                    // added with method_8649, only inside a class_3218.
                    entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                        class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                        lightning.method_33574(other.method_19538());
                        serverWorld.method_8649(lightning);
                    });
                }
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_ICE)) {
                this.method_6092(new class_1293(class_1294.field_5907, 600, 1));
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    other.method_6092(new class_1293(class_1294.field_5909, 400, 4));
                    // Besides the class_1293, each nearby entity gets method_32317(400).
                    other.method_32317(400);
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_WIND)) {
                this.method_6092(new class_1293(class_1294.field_5906, 600, 0));
                this.method_6092(new class_1293(class_1294.field_5904, 600, 1));
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    // Only a vertical 1.5 is passed to method_5762, with no horizontal part,
                    // unlike the speed branch.
                    other.method_5762(0.0D, 1.5D, 0.0D);
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_POISON)) {
                this.method_6092(new class_1293(class_1294.field_5924, 600, 1));
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    other.method_6092(new class_1293(class_1294.field_5899, 200, 2));
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_EARTH)) {
                this.method_6092(new class_1293(class_1294.field_5898, 600, 2));
                this.method_6092(new class_1293(class_1294.field_5907, 600, 2));
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    other.method_6092(new class_1293(class_1294.field_5911, 400, 1));
                    other.method_6092(new class_1293(class_1294.field_5909, 400, 2));
                });
            } else if (itemStack.method_31574(ModItems.TOTEM_OF_WATER)) {
                this.method_6092(new class_1293(class_1294.field_5923, 1200, 0));
                this.method_6092(new class_1293(class_1294.field_5927, 1200, 0));
                this.method_6092(new class_1293(class_1294.field_5900, 1200, 0));
                // method_5646 runs on the holder, then on each nearby entity before that entity
                // takes 20.0F from method_48824()'s source.
                entity.method_5646();
                entity.method_37908().method_8390(class_1309.class, entity.method_5829().method_1014(10.0D), other -> other != entity).forEach(other -> {
                    other.method_5646();
                    other.method_5643(entity.method_48923().method_48824(), 20.0F);
                });
            }

            // Status 35 plays the totem use animation
            entity.method_37908().method_8421(entity, (byte) 35);

            // Setting the return value cancels the rest of tryUseTotem and reports true to its
            // caller, so the original totem check never runs once a custom totem is spent.
            cir.setReturnValue(true);
        }
    }
}
