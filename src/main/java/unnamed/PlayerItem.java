/*
 * PlayerItem holds the state of one owned or listed item (template id, enhancement, gems,
 * durability, sale and auction fields) and turns it into multi-line tooltip text. The text
 * builders look up the shared template with Delay.getItemInfo(itemId) and branch on category, the
 * template's type and its bonuses[9] flag. Lines are joined with "\n", and many pass through
 * wrapLines, which puts a marker string (a level digit, "0" or a gem colour prefix) before each
 * wrapped line. The static filters scan SteppedActor.inventory and return new Vectors holding the
 * matching items. draw paints the icon and, for high plus levels, an animated glow.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Item with display-text builders for equipment (category 3) and consumables (category 4), plus
 * static filters over SteppedActor.inventory.
 */
public final class PlayerItem {
	/**
	 * Rows are indexed by info.type and are only read when that type is below 13; row 8 has four
	 * entries because the ring hint picks pair 0/1 or pair 2/3 by ringFlag.
	 */
	private static String[][] typeNames = new String[][]{{"Quần", "Nhẫn dưới"}, {"Ngọc", "Găng"}, {"áo", "Dây chuyền"}, {"áo", "Dây chuyền"}, {"áo", "Dây chuyền"}, {"áo", "Dây chuyền"}, {"áo", "Dây chuyền"}, {"áo", "Dây chuyền"}, {"Nón", "Vũ khí", "Ngọc bội", "Găng"}, {"Nhẫn dưới", "Quần"}, {"Nón", "Vũ khí"}, {"Giày", "Nhẫn trên"}, {
		"Giày", "Nhẫn trên"}};
	/**
	 * Indexed by systemIndex in the five-element hint lines; a systemIndex of -1 throws here, and
	 * getDescription's try block swallows that.
	 */
	private static String[][] elementNames = new String[][]{{"Kim"}, {"Thủy"}, {"Mộc"}, {"Hỏa"}, {"Thổ"}};
	/**
	 * Indexed by info.type - 14, so slot types 14..18 map to rows 0..4.
	 */
	private static String[][] horseNames = new String[][]{{"Nón"}, {"Bàn đạp"}, {"Hộ uyển"}, {"Yên cương"}, {"Giáp"}};
	public byte[] nameBuffer = new byte[10];
	public byte[] dataBuffer = new byte[15];
	public byte[] extraBuffer = new byte[3];
	public String note = "";
	public String ownerName;
	public String bidderName;
	public byte category = 3;
	public short bonusStat;
	public short partnerCount;
	public short reserveCount;
	public byte keyIndex;
	public byte grade;
	/**
	 * -1 means no system, and both description builders then skip the systemNames suffix.
	 */
	public byte systemIndex = -1;
	public byte flag = 0;
	/**
	 * -1 means no stage; 0 and up adds a stageNames suffix, 1..4 also adds the element hint lines,
	 * and getHorseItemsOfKind accepts exactly 1.
	 */
	public byte stageIndex = -1;
	/**
	 * The default 2 selects the empty kindNames entry, so the suffix gets only a trailing space.
	 */
	public byte kindIndex = 2;
	public short itemId;
	/**
	 * Shown as " +n", it adds 1000 per level to the resale and xu prices, and above 12 selects
	 * effectColors[plusLevel - 13], so only 13..15 have a glow colour.
	 */
	public short plusLevel;
	public short[] stats = new short[10];
	public short durability;
	public short maxDurability;
	public short timeLimit;
	public long startTime;
	public short requiredLevel = -1;
	public boolean forSale = false;
	public boolean equipped = false;
	public int sellPrice = 0;
	public int locked = 0;
	/**
	 * -1 means none; otherwise it indexes armorNames, Delay.lineNames and LineTable.lines, and it
	 * is passed to Gem.getLabel.
	 */
	public byte lineIndex = -1;
	private static String[] attributeNames = new String[]{"Tấn công", "Thủ vật", "Né tránh", "Chính xác", "Chí mạng", "Sức khoẻ", "Thủ ma", "Chỉ số 7", "Chỉ số 8", "Chỉ số 9"};
	public short[] extraValues = null;
	public boolean selected = false;
	public short[] rawAttrs;
	public Vector gems = new Vector();
	public byte slotIndex;
	public byte tier;
	public byte level;
	public byte ringFlag;
	/**
	 * One row per info.type, with columns matching attributeNames; getEquipDetail prints a stat
	 * only where the mask is true.
	 */
	private static boolean[][] attrMask;
	private static String[] armorNames;
	private static String[] stageNames;
	private static String[] systemNames;
	private static String[] kindNames;
	public static byte enhanceMode;
	/**
	 * Delay.random(68) gives each item its own starting phase for the glow, which draw advances.
	 */
	private int animFrame = Delay.random(68);
	public int bidPrice;
	public long auctionEnd;
	public String ownerTag = "";
	private static int[] effectColors;

	static {
		// Twenty rows cover info.type 0..19, so getEquipDetail needs the type to stay below 20.
		boolean[][] masks = new boolean[20][];
		boolean[] row = new boolean[10];
		row[1] = true;
		row[2] = true;
		row[3] = true;
		row[6] = true;
		masks[0] = row;
		row = new boolean[10];
		row[1] = true;
		row[2] = true;
		row[3] = true;
		row[6] = true;
		masks[1] = row;
		row = new boolean[10];
		row[1] = true;
		row[2] = true;
		row[3] = true;
		row[6] = true;
		masks[2] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		row[4] = true;
		masks[3] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		row[4] = true;
		masks[4] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		row[4] = true;
		masks[5] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		row[4] = true;
		masks[6] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		row[4] = true;
		masks[7] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		masks[8] = row;
		row = new boolean[10];
		row[0] = true;
		row[4] = true;
		masks[9] = row;
		row = new boolean[10];
		row[1] = true;
		row[2] = true;
		row[6] = true;
		masks[10] = row;
		row = new boolean[10];
		row[1] = true;
		row[3] = true;
		row[4] = true;
		row[6] = true;
		masks[11] = row;
		row = new boolean[10];
		row[3] = true;
		row[4] = true;
		row[5] = true;
		masks[12] = row;
		row = new boolean[10];
		row[0] = true;
		masks[13] = row;
		row = new boolean[10];
		row[1] = true;
		row[6] = true;
		masks[14] = row;
		row = new boolean[10];
		row[0] = true;
		row[3] = true;
		masks[15] = row;
		row = new boolean[10];
		row[1] = true;
		row[6] = true;
		masks[16] = row;
		row = new boolean[10];
		row[0] = true;
		row[4] = true;
		masks[17] = row;
		row = new boolean[10];
		row[1] = true;
		row[6] = true;
		masks[18] = row;
		row = new boolean[10];
		row[1] = true;
		row[6] = true;
		masks[19] = row;
		attrMask = masks;
		armorNames = new String[]{"Giáp nhẹ", "Giáp nặng", "Giáp vải", "Giáp nặng", "Giáp nhẹ", ""};
		String[] reductionLabels = new String[]{"Giảm st vật: ", "Giảm st ma: ", "Tăng tc: ", "Bỏ qua pt: ", "Phản st: ", "Bỏ qua tc ma", "Bỏ qua tc vật"};
		stageNames = new String[]{"", "nhất phẩm", "nhị phẩm", "tam phẩm", "tứ phẩm", "ngũ phẩm"};
		systemNames = new String[]{"hệ thuỷ", "hệ mộc", "hệ hoả", "hệ thổ", "hệ kim"};
		kindNames = new String[]{"ma pháp", "vật lý", ""};
		// With 2, getEquipDetail takes the branch that sets values[6] to values[1] / 10 and keeps
		// values[1] unchanged.
		enhanceMode = 2;
		effectColors = new int[]{7667443, 3334656, 16705024};
	}

	/**
	 * A template whose bonuses[9] is 1 is described only by its four attack/defence/HP/MP bonuses,
	 * and both inventory list filters leave it out.
	 */
	public static boolean isBonusItem(int value) {
		return value == 1;
	}

	/**
	 * Compares with the current player's name, so ownerName must be set before calling.
	 */
	public final boolean isOwnedByPlayer() {
		return this.ownerName.equals(Game.instance.player.name);
	}

	/**
	 * Covers types 14..18 inclusive, the five slots that horseNames and the horse hint line
	 * expect.
	 */
	public static boolean isHorseSlot(int type) {
		return type >= 14 && type <= 18;
	}

	public final ItemInfo getItem() {
		return Delay.getItemInfo(this.itemId);
	}

	public final String[] getStatLines() {
		String[] lines = new String[]{"", "", ""};
		if (this.category == 3) {
			ItemInfo info = Delay.getItemInfo(this.itemId);
			String suffix = "";
			if (this.plusLevel > 0) {
				suffix = suffix + " +" + this.plusLevel;
			}

			suffix = suffix + " " + kindNames[this.kindIndex];
			lines[0] = this.level + info.name + (this.plusLevel > 0 ? " +" + this.plusLevel : "");
			lines[1] = "Giá bán: " + this.sellPrice + " xu";
			lines[2] = "Giá bid: " + this.bidPrice + " xu";
		}

		return lines;
	}

	/**
	 * Builds the full inventory tooltip for category 3 only. Bonus templates list their four
	 * bonuses; the others list name and suffixes, note, lock, armour and line labels, price,
	 * level, durability, gems and element hints. Time-limit and auction lines are added for both.
	 */
	public final String getDescription(boolean showResale) {
		String text = "";
		if (this.category == 3) {
			String suffix = "";
			ItemInfo info;
			if (isBonusItem((info = Delay.getItemInfo(this.itemId)).bonuses[9])) {
				text = text + info.name;
				text = text + "\nTấn công tăng: " + info.bonuses[0] + "%";
				text = text + "\nThủ tăng: " + info.bonuses[1] + "%";
				text = text + "\nHP tăng: " + info.bonuses[2];
				text = text + "\nMP tăng: " + info.bonuses[3];
			} else {
				if (this.plusLevel > 0) {
					suffix = suffix + " +" + this.plusLevel;
				}

				suffix = suffix + " " + kindNames[this.kindIndex];
				if (this.stageIndex >= 0) {
					suffix = suffix + " " + stageNames[this.stageIndex];
				}

				if (this.systemIndex >= 0) {
					suffix = suffix + " " + systemNames[this.systemIndex];
				}

				// The level is used as the marker before each wrapped line of the name and
				// suffixes.
				text = text + wrapLines(info.name + suffix, "" + this.level);
				if (!this.note.equals("")) {
					// The note is lower-cased and marked with "0"; " tạo" is added only when the
					// note has no "-".
					text = text + "\n0" + this.note.toLowerCase() + (this.note.indexOf("-") >= 0 ? "" : " tạo");
				}

				if (this.locked == 1) {
					text = text + "\nĐã khoá";
				}

				// The armour label appears only for types 0..2, while the line name below covers
				// every type except 13, 19 and 14..18.
				if (this.lineIndex != -1 && (info.type < 3) && info.type != 13 && !isHorseSlot(info.type)) {
					text = text + "\n" + armorNames[this.lineIndex];
				}

				if (this.lineIndex != -1 && info.type != 13 && info.type != 19 && !isHorseSlot(info.type)) {
					text = text + "\n" + Delay.lineNames[this.lineIndex];
				}

				if (this.forSale) {
					text = text + "\nGiá bán: " + Game.formatMoney(this.sellPrice) + "~";
				} else if (showResale) {
					// Resale is a fifth of the template price plus 1000 per plus level, e.g. price
					// 20000 at +3 gives 4000 + 3000 = 7000.
					text = text + "\nGiá bán lại: " + Game.formatMoney(info.price / 5 + this.plusLevel * 1000) + "~";
				}

				// The condition is read from the template, but the value printed is this item's
				// requiredLevel.
				if (info.levelRequirement != -1) {
					text = text + "\nYêu cầu lv: " + this.requiredLevel;
				}

				text = text + "\nĐộ bền: " + this.durability;

				// Each gem adds its label, its value and a "%" when it is a percentage; its colour
				// prefix depends on whether flag is 1.
				for (byte index = 0; index < this.gems.size(); ++index) {
					Gem gem = (Gem) this.gems.elementAt(index);
					String gemLine = gem.getLabel(this.lineIndex) + gem.getValueText() + (gem.isPercent() ? "%" : "");
					text = text + wrapLines(gemLine, gem.getColorPrefix(this.flag == 1) + "");
				}

				// Any index error from the table lookups (for example systemIndex -1) is caught
				// here, so the hint lines are simply dropped.
				try {
					// Stages 1..4 on types below 13 get a hint; type 8 picks its pair of partner
					// names by ringFlag.
					if (this.stageIndex > 0 && this.stageIndex < 5 && info.type != 13 && info.type < 13) {
						if (info.type != 8) {
							text = text + wrapLines("cần " + typeNames[info.type][0] + " hoặc " + typeNames[info.type][1] + " hệ " + elementNames[this.systemIndex][0] + " để kích ngũ hành", "0");
						} else if (this.ringFlag == 1) {
							text = text + wrapLines("Nhẫn trên cần " + typeNames[info.type][0] + " hoặc " + typeNames[info.type][1] + " hệ " + elementNames[this.systemIndex][0] + " để kích ngũ hành", "0");
						} else {
							text = text + wrapLines("Nhẫn dưới cần " + typeNames[info.type][2] + " hoặc " + typeNames[info.type][3] + " hệ " + elementNames[this.systemIndex][0] + " để kích ngũ hành", "0");
						}
					}

					if (this.stageIndex > 0 && this.stageIndex < 5 && isHorseSlot(info.type)) {
						text = text + wrapLines("cần " + horseNames[info.type - 14][0] + " hệ " + elementNames[this.systemIndex][0] + " để kích ngũ hành", "0");
					}
				} catch (Exception ignored) {
					;
				}
			}

			// timeLimit is in minutes. Remaining = timeLimit minus elapsed minutes, and a negative
			// result shows as 1, e.g. 150 limit with 25 elapsed gives 125, printed "2h 5p".
			if (this.timeLimit != 0) {
				long minutesLeft;
				if ((minutesLeft = this.timeLimit - (System.currentTimeMillis() - this.startTime) / 60000L) < 0L) {
					minutesLeft = 1L;
				}

				text = text + wrapLines("\nThời gian còn lại: " + (minutesLeft / 60L > 0L ? minutesLeft / 60L + "h " : "") + (minutesLeft % 60L > 0L ? minutesLeft % 60L + "p" : ""), "0");
			}

			// The auction block needs bidderName to be non-null; an empty bidder shows "----".
			if (this.auctionEnd > 0L) {
				text = text + wrapLines(this.ownerName, "0");
				text = text + wrapLines(this.ownerTag, "0");
				text = text + wrapLines("Bid: " + this.bidPrice + " xu", "0");
				text = text + wrapLines(this.bidderName.equals("") ? "----" : this.bidderName + " bid", "0");
				long remaining;
				// Zero or less shows "Hết giờ"; at least 60000 ms shows whole minutes, and less
				// shows seconds, e.g. 90000 gives 1 phút and 45000 gives 45 giây.
				text = text + wrapLines((remaining = this.auctionEnd - System.currentTimeMillis()) <= 0L ? "Hết giờ" : (remaining <= 0L || remaining / 60000L != 0L) ? ((remaining <= 0L) ? "" : "Còn lại: " + remaining / 60000L + " phút") : ((remaining <= 0L) ? "" : "Còn lại: " + remaining / 1000L + " giây"), "0");
			}
		}

		return text;
	}

	// Splits the text into lines of width 95, each starting on a new line with the given prefix.
	public static String wrapLines(String text, String prefix) {
		// Every wrapped line is preceded by "\n", so the result begins with a newline; an empty
		// wrap result yields "".
		String result = "";
		String[] lines = GameFont.fonts[0].wrap(text, 95);

		for (int index = 0; index < lines.length; ++index) {
			result = result + "\n" + prefix + lines[index];
		}

		return result;
	}

	/**
	 * Builds shop or catalog text: template-based stats for category 3, and a stock summary for
	 * category 4 items with equipped set. Any exception returns the text built so far.
	 */
	public final String getEquipDetail() {
		String text = "";

		try {
			String[] armorLabels = new String[]{"Giáp nhẹ", "Giáp nặng", "Giáp vải", "Giáp nặng", "Giáp nhẹ"};
			if (this.category == 3) {
				String plusText = "";
				ItemInfo info = Delay.getItemInfo(this.itemId);
				// Ids 264..267 use the bonus layout instead of the stat listing.
				if (this.itemId < 264 || this.itemId > 267) {
					if (this.plusLevel > 0) {
						plusText = plusText + "+" + this.plusLevel;
					}

					text = text + "\n" + info.name;
					text = text + " " + plusText;
					// Unlike getDescription, the armour label here also excludes template ids
					// 79..137, and the line name below shows only for ids 114..137.
					if (this.lineIndex != -1 && (info.templateId < 79 || info.templateId > 137) && (info.type < 3) && info.type != 13 && !isHorseSlot(info.type)) {
						text = text + "\n" + armorLabels[this.lineIndex];
					}

					if (this.lineIndex != -1 && info.templateId > 113 && info.templateId <= 137 && info.type != 13) {
						text = text + "\n" + Delay.lineNames[this.lineIndex];
					}

					// Templates without a duration are priced in xu with 1000 per plus level;
					// timed ones are priced in Lượng with plusLevel added as is.
					if (info.duration == 0) {
						text = text + "\nGiá: " + Game.formatMoney(info.price + this.plusLevel * 1000) + " " + "xu";
					} else {
						text = text + "\nGiá: " + Game.formatMoney(info.price + this.plusLevel) + " Lượng";
					}

					if (this.requiredLevel != -1) {
						text = text + "\nYêu cầu lv: " + this.requiredLevel;
					}

					text = text + "\nĐộ bền: " + this.durability;
					// The lookup needs a valid lineIndex; -1 throws, and the outer catch ends the
					// text at this point.
					if (info.lineRequirement != -1 && info.type != 13) {
						text = text + "\nDành cho: " + LineTable.lines[this.lineIndex][LineTable.classIndex].name;
					}

					// For types 0, 1, 10, 11 and 14..18, values[6] is derived from values[1]. With
					// 250 and enhanceMode 0, values[6] becomes 250 and values[1] becomes 25; in
					// other modes values[6] becomes 25 and values[1] stays 250.
					int[] values = Delay.computeStats(this.grade, this.itemId, info.type);
					if (info.type < 2 || info.type == 10 || info.type == 11 || isHorseSlot(info.type)) {
						if (enhanceMode == 0) {
							values[6] = values[1];
							values[1] /= 10;
						} else {
							values[6] = values[1] / 10;
						}
					}

					// Only the stats masked for this type print, e.g. type 3 shows indices 0, 3
					// and 4.
					for (int index = 0; index < 10; ++index) {
						if (attrMask[info.type][index]) {
							text = text + "\n" + attributeNames[index] + ": " + values[index];
						}
					}
				} else {
					text = text + info.name;
					text = text + "\nTấn công tăng: " + info.bonuses[0] + "%";
					text = text + "\nThủ tăng: " + info.bonuses[1] + "%";
					text = text + "\nHP tăng: " + info.bonuses[2];
					text = text + "\nMP tăng: " + info.bonuses[3];
				}

				if (info.duration > 0) {
					text = text + wrapLines("\nThời hạn: " + info.duration + " Phút.", "0");
				}
			}

			// Assigns rather than appends, so it replaces anything the category-3 branch built.
			if (this.category == 4 && this.equipped) {
				text = "" + Delay.consumables[this.keyIndex].name;
				text = text + "\nGiá: " + Game.formatMoney(Delay.consumables[this.keyIndex].price) + "$";
				if (Delay.consumables[this.keyIndex].effect >= 80) {
					text = text + "\nTăng " + Delay.consumables[this.keyIndex].effect + " " + Delay.consumables[this.keyIndex].statName;
				} else if (Delay.consumables[this.keyIndex].effect == 0) {
					text = text + "\nKhăn đeo dùng khi đánh nhau.";
				} else if (Delay.consumables[this.keyIndex].effect == -1) {
					text = text + "\nDịch chuyển tức thời về làng.";
				}

				// pending takes partnerCount from the last matching entry in pendingItems, and
				// stays 0 when none matches.
				int owned = Game.instance.player.itemCounts[this.keyIndex];
				short pending = 0;

				for (int index = 0; index < GameScreen.getInstance().pendingItems.size(); ++index) {
					PlayerItem other;
					if ((other = (PlayerItem) GameScreen.getInstance().pendingItems.elementAt(index)).keyIndex == this.keyIndex) {
						pending = other.partnerCount;
					}
				}

				if (pending == 0) {
					text = text + "\nĐang có: " + owned + " cái.";
				} else {
					text = text + "\nĐang có: " + owned + "+" + pending + " cái.";
				}

				// 9999 combined owned and pending marks the stack as full.
				if (owned + pending >= 9999) {
					text = text + "\n(tối đa)";
				}
			}
		} catch (Exception e) {
			// The exception is only logged, and the partial text is returned.
			System.out.println("LOI ROI ");
		}

		return text;
	}

	/**
	 * Unlike getDescription, this skips the category check, always adds " tạo" to the upper-cased
	 * note, names the line from LineTable and calls getColorPrefix with false.
	 */
	public final String getShortDescription() {
		String text = "";
		String suffix = "";
		ItemInfo info = Delay.getItemInfo(this.itemId);
		if (this.plusLevel > 0) {
			suffix = suffix + " +" + this.plusLevel;
		}

		suffix = suffix + " " + kindNames[this.kindIndex];
		if (this.stageIndex >= 0) {
			suffix = suffix + " " + stageNames[this.stageIndex];
		}

		if (this.systemIndex >= 0) {
			suffix = suffix + " " + systemNames[this.systemIndex];
		}

		text = text + wrapLines(info.name + suffix, "" + this.level);
		if (!this.note.equals("")) {
			text = text + "\n0" + this.note.toUpperCase() + " tạo";
		}

		if (this.requiredLevel != -1) {
			text = text + "\nYêu cầu lv: " + this.requiredLevel;
		}

		text = text + "\nĐộ bền: " + this.durability;
		if (this.lineIndex != -1) {
			text = text + "\nDòng: " + LineTable.lines[this.lineIndex][LineTable.classIndex].name;
		}

		for (byte index = 0; index < this.gems.size(); ++index) {
			Gem gem = (Gem) this.gems.elementAt(index);
			String gemLine = gem.getLabel(this.lineIndex) + gem.getValueText() + (gem.isPercent() ? "%" : "");
			text = text + wrapLines(gemLine, gem.getColorPrefix(false) + "");
		}

		// The price appears only when positive, on its own line with the "0" marker.
		if (this.sellPrice > 0) {
			text = text + "\nGiá bán:\n0" + Game.formatMoney(this.sellPrice);
			System.out.println(this.sellPrice + " GIA BAN " + Game.formatMoney(this.sellPrice));
		}

		return text;
	}

	/**
	 * Matches the level field against kind, in inventory order.
	 */
	public static Vector getItemsOfKind(int kind) {
		Vector result = new Vector();

		for (int index = 0; index < SteppedActor.inventory.size(); ++index) {
			PlayerItem item;
			if ((item = (PlayerItem) SteppedActor.inventory.elementAt(index)).level == kind) {
				result.addElement(item);
			}
		}

		return result;
	}

	/**
	 * Keeps items whose level is nonzero and whose template type is below 13.
	 */
	public static Vector getEquippableItems(int kind) {
		Vector result = new Vector();

		for (int index = 0; index < SteppedActor.inventory.size(); ++index) {
			PlayerItem item;
			if ((item = (PlayerItem) SteppedActor.inventory.elementAt(index)).level != 0 && (Delay.getItemInfo(item.itemId).type < 13)) {
				result.addElement(item);
			}
		}

		return result;
	}

	/**
	 * Needs all three: level equal to kind, stageIndex exactly 1 and a horse slot type.
	 */
	public static Vector getHorseItemsOfKind(int kind) {
		Vector result = new Vector();

		for (int index = 0; index < SteppedActor.inventory.size(); ++index) {
			PlayerItem item;
			if ((item = (PlayerItem) SteppedActor.inventory.elementAt(index)).level == kind && item.stageIndex == 1 && isHorseSlot(Delay.getItemInfo(item.itemId).type)) {
				result.addElement(item);
			}
		}

		return result;
	}

	/**
	 * Leaves out bonus templates, locked items and items with a time limit.
	 */
	public static Vector getSellableItems() {
		Vector result = new Vector();

		for (int index = 0; index < SteppedActor.inventory.size(); ++index) {
			PlayerItem item;
			if (!isBonusItem(Delay.getItemInfo((item = (PlayerItem) SteppedActor.inventory.elementAt(index)).itemId).bonuses[9]) && item.locked == 0 && item.timeLimit == 0) {
				result.addElement(item);
			}
		}

		return result;
	}

	/**
	 * Leaves out only bonus templates.
	 */
	public static Vector getAllItems() {
		Vector result = new Vector();

		for (int index = 0; index < SteppedActor.inventory.size(); ++index) {
			PlayerItem item;
			if (!isBonusItem(Delay.getItemInfo((item = (PlayerItem) SteppedActor.inventory.elementAt(index)).itemId).bonuses[9])) {
				result.addElement(item);
			}
		}

		return result;
	}

	public final void draw(Graphics graphics, int x, int y) {
		ItemRenderer.drawIcon(graphics, Delay.getItemInfo(this.itemId).iconId, x, y);
		if (this.plusLevel > 12) {
			// The glow box is 17x17, offset 9 up and left of the icon position; the frame advances
			// by 3 per draw and goes back to 0 once it passes 68.
			Delay.drawGlow(graphics, x - 9, y - 9, 17, 17, this.animFrame, effectColors[this.plusLevel - 13], 16516369);
			this.animFrame += 3;
			if (this.animFrame > 68) {
				this.animFrame = 0;
			}
		}

	}
}
