/*
 * Walks through each job of the library on a server of the version named by the first argument,
 * with two players and a world holding one stone block. It uses, in turn, console logging, a
 * clickable and hoverable chat component, a title, the actionbar, item-to-text conversion, single
 * particles, one-shot lines and circles, and repeating effects. The one-shot calls send their
 * particles as they are made. The effect objects are scheduled with runTaskTimer at delay 0 and
 * period 1 before server.runTasks is called at the end. Every particle call targets Alice, and the
 * component goes to both Alice and Bob.
 */
package com.torvilix.eternalore.example;

import com.torvilix.eternalore.lib.BananaLib;
import com.torvilix.eternalore.lib.NMSUtils;
import com.torvilix.eternalore.lib.messages.Component;
import com.torvilix.eternalore.lib.messages.Console;
import com.torvilix.eternalore.lib.particles.Particles;
import com.torvilix.eternalore.lib.particles.circles.Circle;
import com.torvilix.eternalore.lib.particles.circles.DrawEllipsoidEffect;
import com.torvilix.eternalore.lib.particles.circles.ExpandingCircleEffect;
import com.torvilix.eternalore.lib.particles.circles.ExpandingEllipsoidEffect;
import com.torvilix.eternalore.lib.particles.lines.Line;
import com.torvilix.eternalore.lib.particles.lines.LocationToBlockLineEffect;
import com.torvilix.eternalore.lib.particles.lines.LocationToLocationLineEffect;

import java.util.Arrays;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the stand-in server of the version given as the argument (v1_8_R1 ... v1_11_R1), then
 * uses each job of the library as a plugin would. What each player and the console receive is
 * printed as it arrives.
 */
public class Example {

    /**
     * Runs the example
     *
     * @param args The server version, such as v1_8_R1
     */
    public static void main(String[] args) throws Exception {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any server
        // starts.
        Server server = Server.start(args[0]);
        Player alice = server.addPlayer("Alice");
        Player bob = server.addPlayer("Bob");
        World world = new World();
        // The eye locations below sit at y 64.5 facing +x, so this block at x 5 lies on their line
        // of sight and ends the block lines.
        world.setType(5, 64, 0, Material.STONE);
        // The same stack of three stone feeds the hover, the conversion to text (expected as
        // {id:"minecraft:stone",Count:3b}) and the ITEM_CRACK data.
        ItemStack item = new ItemStack(Material.STONE, 3);

        // The & code is turned into § and the plugin name is put in front, giving [BananaLib]
        // §aBananaLib is ready.
        Console.log("&aBananaLib is ready");
        // Each argument is logged as a line of its own.
        Console.log("&eone message", "&banother message");

        // Each onHover or onClick applies to the part appended just before it. Appended text does
        // not inherit the previous part's events, but the appended TextComponent does.
        // retain(EVENTS) then keeps that part's events and drops its formatting.
        Component.builder("&6Hello ").onHover("&7a greeting")
                .append("&bclick to spawn").onClickRunCmd("/spawn").onHover(Arrays.asList("&aline one", "&bline two"))
                .append("&f, or reply").onClickSuggestCmd("/msg Alice ")
                .append(new TextComponent(" [item]")).onHover(item).retain(ComponentBuilder.FormatRetention.EVENTS)
                .send(alice, bob);

        // Title and subtitle are sent first, then one times packet with 10, 70 and 20.
        NMSUtils.sendTitle(alice, "&6Welcome", "&7to the server", 10, 70, 20);
        // Goes out as a chat packet of type 2.
        NMSUtils.sendActionbar(alice, "&cLow health");
        System.out.println("item as JSON: " + NMSUtils.convertItemStackToJson(item));

        // The arguments are x, y, z, the three offsets, speed, amount and data. An int data value
        // is sent as a particle packet.
        Particles.spawnParticle(alice, "FLAME", 0, 65, 0, 0, 0, 0, 0, 1, 0);
        // The data here is an ItemStack rather than an int, which V1_11_R1Test shows going through
        // the Bukkit spawnParticle call.
        Particles.spawnParticle(alice, "ITEM_CRACK", 0, 65, 0, 0, 0, 0, 0, 1, item);

        // Eyes at x 0.5 facing +x (yaw -90), toward the stone block at x 5.
        Line.playLocationToDistanceLineEffect(alice, new Location(world, 0.5, 64.5, 0.5, -90, 0), "FLAME", 0, 0, 0, 0, 1, 0, 2, 0.5, true);
        // Points every 0.5 blocks from z 0 to z 2 fall at 0.5, 1, 1.5 and 2, and only Alice sees
        // them because global is false.
        Line.playLocationToLocationLineEffect(alice, new Location(world, 0, 65, 0, 0, 0), new Location(world, 0, 65, 2, 0, 0), "HEART", 0, 0, 0, 0, 1, 0, 0.5, false);
        // Steps of 1 along the view from x 0.5 give points at x 1, 2, 3 and 4, and the line stops
        // before the stone block.
        Line.playLocationToBlockLineEffect(alice, new Location(world, 0.5, 64.5, 0.5, -90, 0), "CRIT", 0, 0, 0, 0, 1, 0, 10, 1, false);
        // Radius 1 in steps of π/2 gives four points at angles 0, π/2, π and 3π/2; 2π is not below
        // 2π, so it is not drawn.
        Circle.playCircleEffect(alice, new Location(world, 0, 65, 0, 0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 1, Math.PI / 2, false);
        Circle.playEllipsoidEffect(alice, new Location(world, 0, 65, 0, 0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 2, 1, Math.PI / 2, false);

        // Unlike the one-shot ellipse, this effect also draws angle 2π, giving five points before
        // it cancels.
        new DrawEllipsoidEffect(alice, new Location(world, 0, 65, 0, 0, 0), "REDSTONE", 0, 0, 0, 0, 1, 0, 2, 1, Math.PI / 2, false)
                .runTaskTimer(BananaLib.getInstance(), 0, 1);
        // The radius grows from 1 toward 3 in steps of 1, so circles of radius 1 and 2 are drawn
        // and radius 3 is not.
        new ExpandingCircleEffect(alice, new Location(world, 0, 65, 0, 0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 1, 3, 1, Math.PI / 2, false)
                .runTaskTimer(BananaLib.getInstance(), 0, 1);
        // The x radius starts at 1 and the z radius at 2, with an end of 3. The z radius reaches
        // the end after one step, so a single ellipse is drawn.
        new ExpandingEllipsoidEffect(alice, new Location(world, 0, 65, 0, 0, 0), "FLAME", 0, 0, 0, 0, 1, 0, 1, 2, 3, 1, Math.PI / 2, false)
                .runTaskTimer(BananaLib.getInstance(), 0, 1);
        Location eyes = new Location(world, 0.5, 64.5, 0.5, -90, 0);
        // The points of this effect run from x 1.5 to 5.5, and the last one lies inside the stone
        // block.
        new LocationToBlockLineEffect(alice, eyes, eyes.getDirection(), "CRIT", 0, 0, 0, 0, 1, 0, 10, 1, false)
                .runTaskTimer(BananaLib.getInstance(), 0, 1);
        new LocationToLocationLineEffect(alice, new Location(world, 0, 65, 0, 0, 0), new Location(world, 0, 65, 2, 0, 0), "HEART", 0, 0, 0, 0, 1, 0, 1, false)
                .runTaskTimer(BananaLib.getInstance(), 0, 1);
        // Lets the server run the repeating effects scheduled above.
        server.runTasks();
    }
}
