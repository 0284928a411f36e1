/*
 * Charges a player through the Vault hook. It withdraws the cost only when Vault.hasAmount
 * approves, and returns whether the charge happened.
 */
package com.fenrobex.harvester.managers;

import com.fenrobex.harvester.hooks.Vault;

import org.bukkit.entity.Player;

public class EconomyManager {

     public boolean charge(long harvesterCost, Player p) {
          if (Vault.hasAmount(p, harvesterCost)) {
               Vault.withdrawPlayer(p, harvesterCost);

               return true;
          }

          return false;
     }
}
