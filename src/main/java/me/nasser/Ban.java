/*
 * Handles timed bans and mutes for a Bukkit server, using commands named hack, mute, Check and
 * helpBan. On enable it registers itself as the event listener and loads two YAML record files
 * plus config.yml. The hack and mute commands apply the penalty straight away and log a text entry
 * to the matching YAML file. They also schedule a main-thread task that lifts the penalty and
 * removes the entry after a delay read from config. The chat listener enforces mutes by cancelling
 * messages from players held in the in-memory mute list.
 */
package me.nasser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Ban extends JavaPlugin implements Listener{
	
	/**
	 * Holds the muted Player objects in memory only, so mutes are enforced by onPlayerMute and
	 * last until the timed task removes them or the server stops.
	 */
	public ArrayList<Player> mute = new ArrayList<Player>();
	
	FileConfiguration config;
	File cfile;
    
	/**
	 * Holds the YAML record behind PlayerMute.yml, whose Mute.Player string list is what /Check
	 * Mute prints.
	 */
	FileConfiguration playermute;
	File muteplayer;
	
	/**
	 * Holds the YAML record behind PlayerBan.yml, whose Ban.Player string list is what /Check Ban
	 * prints.
	 */
	FileConfiguration playerban;
	File banplayer;
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Plugin is Enable (Ban Plugin)");
		// Registers this class as the listener, which enables the @EventHandler methods; without
		// this call, muted players could still chat.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		loadConfigFile();
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
	}
	public void loadConfigFile() {
		// Creates the plugin data folder first, because createNewFile fails with an IOException
		// when the parent directory is missing.
		getDataFolder().mkdirs();
		muteplayer = new File(getDataFolder(), "PlayerMute.yml");
		if(!muteplayer.exists()) {
			try {
				muteplayer.createNewFile();
			} catch(IOException e) {
				Bukkit.getServer().getLogger().severe("PlayerMute.yml Can't Create !");
			}		
		}
		// Loads the file, which may have just been created empty; in that case getStringList
		// returns an empty list rather than failing.
		playermute = YamlConfiguration.loadConfiguration(muteplayer);
        
		banplayer = new File(getDataFolder(), "PlayerBan.yml");
		if(!banplayer.exists()) {
			try {
				banplayer.createNewFile();
			} catch(IOException e) {
				Bukkit.getServer().getLogger().severe("PlayerBan.yml Can't Create !");
			}		
		}
		playerban = YamlConfiguration.loadConfiguration(banplayer);
		config = this.getConfig();
		// Copies defaults from the plugin's bundled config.yml, so Ban.Time, Mute.Time and
		// BanMassage are written to disk by the saveConfig call that follows.
		config.options().copyDefaults(true);
		saveConfig();
		cfile = new File(getDataFolder(), "config.yml");
		
		
	}
	@Override
	public void onDisable() {
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Plugin is Disblead (Ban Plugin)");
		saveConfig();
	}

	@EventHandler
	public void onPlayerMute(AsyncPlayerChatEvent e){
		// Matches on the Player object that mute.add stored, and cancelling the event keeps the
		// message from being broadcast.
		if(mute.contains(e.getPlayer())){
			e.setCancelled(true);
		}
	}	

	@Override
	public boolean onCommand(final CommandSender sender, Command command, String label, final String[] args) {
		CommandSender p = sender;
			
		if(command.getName().equalsIgnoreCase("Check")){
	        if(!p.hasPermission("Ban.Check")){
	        	sender.sendMessage("§cSorry You Dont Have Permission");
	        	return true;
	        }
			if(args[0].equalsIgnoreCase("Mute")){
				if(playermute == null) {
					sender.sendMessage("§cNo Player Mute !");
					return true;
				}
				// Sends the raw list text, for example [Player Ban Steve : Admin use mute Command
				// Alex] for a single entry.
				p.sendMessage(playermute.getStringList("Mute.Player").toString());
				return true;
			}
			if(args[0].equalsIgnoreCase("Ban")){
				if(playerban == null) {
					sender.sendMessage("§cNo Player Ben Band !");
					return true;
				}
				p.sendMessage(playerban.getStringList("Ban.Player").toString());
				return true;
			}
			return true;  
		}
			
		if(command.getName().equalsIgnoreCase("hack")){
				if(p.hasPermission("Ban.hack")){
		        if(args.length == 0){
		        	sender.sendMessage(ChatColor.RED + "/hack <player>");
		        	return true;
		        }
				// Only online players are found here, so an offline name gets the "Not Online"
				// reply.
				final Player t = Bukkit.getServer().getPlayer(args[0]);
		        if(t == null) {
		        	sender.sendMessage(ChatColor.RED + "Sorry But Player " + args[0] + " Not Online");
		        	return true;
		        }
		            // Applies the ban by running the server's own ban command as the console, and
		            // turns & colour codes in BanMassage into § codes.
		            getServer().dispatchCommand(getServer().getConsoleSender(), "ban " + t.getName() + " " + getConfig().getString("BanMassage").replace("&", "§"));
		            sender.sendMessage("§cPlayer " + t.getName() + " §cBand!");
		            // lift the ban again after Ban.Time seconds
		            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						@Override
						public void run() {
				            t.setBanned(false);
				            sender.sendMessage("§cPlayer §a" + t.getName() + " §cnow not Ban any longer !");
				            t.sendMessage("§cYou now Ban !! §aBy: " + sender.getName());
				            List<String> s = playerban.getStringList("Ban.Player");
				            // Removal only works if this string is built exactly like the one
				            // added below, including the same sender name.
				            s.remove("Player Ban " + t.getName() + " : Admin use mute Command " + sender.getName());
				            playerban.set("Ban.Player", s);
						}         
		            }, getConfig().getInt("Ban.Time") * 20);
		            // The entry is added after the task is scheduled but before the task can run,
		            // because the task only runs on a later tick.
		            List<String> s = playerban.getStringList("Ban.Player");
		            s.add("Player Ban " + t.getName() + " : Admin use mute Command " + sender.getName());
		            playerban.set("Ban.Player", s);
		            try {
		            	playerban.save(banplayer);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
				   p.sendMessage("§4§lSorry But You Don't Have Permission");
			    }	
			}
			if(command.getName().equalsIgnoreCase("mute")){
			    if(p.hasPermission("Ban.mute")){
			    	if(args.length == 0){
			    		sender.sendMessage(ChatColor.RED + "/mute <player>");
			    	        return true;
			    	}
			       final Player t = Bukkit.getServer().getPlayer(args[0]);
			       if(t == null) {
			    	   sender.sendMessage(ChatColor.RED + "Sorry But Player " + args[0] + " Not Online");
			    	   return true;
			       }
			       // Adding the player to the list is what makes the chat listener start
			       // cancelling their messages.
			       mute.add(t);
			       sender.sendMessage("§a" + t.getName() + " §cis Mute now !");
			       t.sendMessage("§cYou Now Mute ! §aBy: " + sender.getName());
			       // unmute again after Mute.Time seconds
			       Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					@Override
					public void run() {
				       mute.remove(t);
				       sender.sendMessage("§cPlayer §a" + t.getName() + " §cNow Not Mute !!");
				       t.sendMessage("§aNow You not Mute !!");
				       List<String> s = playermute.getStringList("Mute.Player");
				       s.remove("Player Mute " + t.getName() + " : Admin use mute Command " + sender.getName());
				       playermute.set("Mute.Player", s);
					}        
			    	}, getConfig().getInt("Mute.Time") * 20);
			       List<String> s = playermute.getStringList("Mute.Player");
			       s.add("Player Mute " + t.getName() + " : Admin use mute Command " + sender.getName());
			       playermute.set("Mute.Player", s);
			         try {
			        	 playermute.save(muteplayer);
					} catch (IOException e) {
						e.printStackTrace();
					}
			         return true;
			        }else{
					 p.sendMessage("§4§lSorry But You Don't Have Permission");
					 return true;
				}
			}
		// This branch only responds to operators; for anyone else it does nothing and falls
		// through to the final return.
		if(command.getName().equalsIgnoreCase("helpBan") && p.isOp()){
			p.sendMessage("§e=================== §bBan Help §e===================");
			p.sendMessage("  §7Permissions:");
			p.sendMessage("    §bPermission: Ban.hack - For Player can use hack command");
			p.sendMessage("    §bPermission: Ban.mute - For Player can use mute command");
			p.sendMessage("    §bPermission: Ban.Check - For Cheeking For Player Ban or Mute");
			p.sendMessage("  §7Commands");
			p.sendMessage("    §bCommand: hack - For Ban Player 1 Weeck");
			p.sendMessage("    §bCommand: mute - For Mute Player For 1 Day");
			p.sendMessage("    §bCommand: Check - For unBan Players");
		}
		// A successful /hack also ends up here. Every path returns true, so Bukkit never shows the
		// usage text from plugin.yml.
		return true;
       }

}
