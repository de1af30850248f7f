package com.ixdalia.data;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.DetallesBancarios;
import com.ixdalia.modelo.InfoDialogLeavePaidEventWarning;
import com.ixdalia.modelo.InfoDialogTransferTiket;
import com.ixdalia.modelo.TransaccionMonedero;
import com.ixdalia.modelo.TransacionesMonedero;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;

import data.general.xmlwise.Plist;
import data.general.xmlwise.XmlParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Each method sends one action flag set to "1" together with the token and device data. The server
 * answers with a plist whose "error" key, when present, holds the message to show the user.
 */
public class ConexionServidor {

	/**
	 * Returns the raw response body without parsing it, or an empty string if building or sending
	 * the request throws.
	 */
	public String rejectPlayerWaitingList(String token, int eventId, int playerIdToReject){

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("rejectPlayerWaitingList", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));


			nameValuePairs.add(new BasicNameValuePair("idEvento", eventId + ""));
			nameValuePairs.add(new BasicNameValuePair("idJugadorPulsado", playerIdToReject + ""));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			return respuesta;
		} catch (Exception e) {
			return "";
		}
	}

	public TransacionesMonedero getTransactionsMonedero(String token, String idiomaMovil) throws ExceptionGeneral {
		TransacionesMonedero transacionesMonedero = new TransacionesMonedero();
		try {
			// token and idiomaMovil are concatenated into the query as given. They must already be
			// URL-safe, because nothing here encodes them.
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?getUserTransactions=1&token=" + token + "&idiomaMovil=" + idiomaMovil + Utils.informacionAdicionalDevice;

			String res = executeGet(url);

			// A null response skips parsing and returns the empty TransacionesMonedero.
			if (res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);

					try {
						Double saldo = ((Double) result.get("saldo"));
						// Older responses may omit "saldoPromo", so it defaults to 0.0. "saldo"
						// has no default and is null when absent.
						Double saldoPromo = 0.0;

						if(result.containsKey("saldoPromo")){
							saldoPromo = ((Double) result.get("saldoPromo"));
						}

						ArrayList<?> historial = (ArrayList<?>) result.get("transacciones");
						ArrayList<TransaccionMonedero> listaHistorial = new ArrayList<>();
						// Every entry must carry Integer "idTransaction" and "idEventoAsociado".
						// One missing value throws on intValue and sends the whole call to the
						// error path. A missing "transacciones" list does the same.
						for (int i = 0; i < historial.size(); i++) {
							HashMap<?,?> accountProfileMap = (HashMap<?,?>) historial.get(i);
							listaHistorial.add(new TransaccionMonedero(
									((Integer) accountProfileMap.get("idTransaction")).intValue(),
									((Integer) accountProfileMap.get("idEventoAsociado")).intValue(),
									(String) accountProfileMap.get("fecha"),
									(String) accountProfileMap.get("tipo"),
									(String) accountProfileMap.get("concepto"),
									(String) accountProfileMap.get("importe"),
									(String) accountProfileMap.get("color"))
							);
						}

						transacionesMonedero = new TransacionesMonedero(listaHistorial, saldo, saldoPromo);
					} catch (Exception e) {
						e.printStackTrace();
						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			// Any ExceptionGeneral raised above, including one built from the server's "error"
			// text, is caught here and rethrown with the generic message. Callers of this method
			// therefore only ever see the generic text.
			e.printStackTrace();
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}

		return transacionesMonedero;
	}

	public DetallesBancarios getBankDetails(String authToken, String idiomaMovil) throws ExceptionGeneral {
		try {
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?getConfigurationWallet=1&token=" + authToken + "&idiomaMovil=" + idiomaMovil + Utils.informacionAdicionalDevice;

			String res = executeGet(url);

			if (res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);

					try {
						String error = (String) result.get("error");
						if(error != null){
							// Any "error" key makes this return null instead of throwing. Null is
							// also returned at the end when the response itself is null.
							return null;
						}

						String numeroCuenta="";
						String beneficiario="";
						String nombreEntidad="";
						if(result.containsKey("numberAccount")){
							numeroCuenta = (String)result.get("numberAccount");
							// The account number arrives encoded and is decoded before use. When
							// the key is absent it stays an empty string, like the other two
							// fields.
							numeroCuenta = Utils.getStringDescryptWallet(numeroCuenta);
						}
						if(result.containsKey("beneficiary")){
							beneficiario = (String)result.get("beneficiary");
						}
						if(result.containsKey("entity")){
							nombreEntidad = (String)result.get("entity");
						}

						DetallesBancarios detallesBancarios = new DetallesBancarios(numeroCuenta, beneficiario, nombreEntidad);

						return detallesBancarios;
					} catch (Exception e) {
						e.printStackTrace();
						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			// As in getTransactionsMonedero, the server's "error" text thrown above ends up here
			// and is replaced by the generic message.
			e.printStackTrace();

			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}

		return null;
	}


	public String editConfigurationWallet(String authToken, String idiomaMovil, DetallesBancarios detallesBancarios){

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("editConfigurationWallet", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));



			// The account number is encrypted with the wallet key and hex-encoded before it is
			// sent. getBankDetails decodes this field with Utils.getStringDescryptWallet.
			String numeroCuentaEncriptado = Utils.toHex(Utils.getPassEncrypt(detallesBancarios.getNumeroCuenta(), "YOUR_WALLET_KEY_"));
			nameValuePairs.add(new BasicNameValuePair("numberAccount", numeroCuentaEncriptado));
			nameValuePairs.add(new BasicNameValuePair("beneficiary", detallesBancarios.getBeneficiario()));
			nameValuePairs.add(new BasicNameValuePair("entity", detallesBancarios.getNombreEntidad()));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			if (!respuesta.equalsIgnoreCase("")) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						String retorno = (String)result.get("OK");

						return retorno;
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {

		}

		// The empty catch above absorbs every exception, including the ExceptionGeneral carrying
		// the server's "error" and the one from calling equalsIgnoreCase on a null response. An
		// empty string therefore means failure. A parsed response without an "OK" key returns null
		// rather than throwing.
		return "";
	}

	public TransacionesMonedero move2paypalOrganizer(String authToken, String idiomaMovil){

		TransacionesMonedero transacionesMonedero = new TransacionesMonedero();

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("move2paypalOrganizer", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			if (!respuesta.equalsIgnoreCase("")) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						Double saldo = ((Double) result.get("saldo"));
						Double saldoPromo = 0.0;

						if(result.containsKey("saldoPromo")){
							saldoPromo = ((Double) result.get("saldoPromo"));
						}

						ArrayList<?> historial = (ArrayList<?>) result.get("transacciones");
						ArrayList<TransaccionMonedero> listaHistorial = new ArrayList<>();
						for (int i = 0; i < historial.size(); i++) {
							HashMap<?,?> accountProfileMap = (HashMap<?,?>) historial.get(i);
							listaHistorial.add(new TransaccionMonedero(
									((Integer) accountProfileMap.get("idTransaction")).intValue(),
									((Integer) accountProfileMap.get("idEventoAsociado")).intValue(),
									(String) accountProfileMap.get("fecha"),
									(String) accountProfileMap.get("tipo"),
									(String) accountProfileMap.get("concepto"),
									(String) accountProfileMap.get("importe"),
									(String) accountProfileMap.get("color"))
							);
						}

						transacionesMonedero = new TransacionesMonedero(listaHistorial, saldo, saldoPromo);
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {

		}

		// On any failure the empty TransacionesMonedero built at the start is returned. Callers
		// cannot tell a failure from an empty wallet.
		return transacionesMonedero;
	}
	
	public Integer cashBuyTiket(String token, int eventId, String idiomaMovil, boolean isApuntarseGratis, boolean isReutilizar){

		Integer idTiket = null;

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("cashBuyTiket", "1"));

			// "pay" and "reuseticket" are mutually exclusive. When both flags are true, only "pay"
			// is sent.
			if(isApuntarseGratis){
				nameValuePairs.add(new BasicNameValuePair("pay", "1"));
			} else if(isReutilizar){
				nameValuePairs.add(new BasicNameValuePair("reuseticket", "1"));
			}

			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));

			nameValuePairs.add(new BasicNameValuePair("token", token));
			nameValuePairs.add(new BasicNameValuePair("eventId", eventId + ""));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			try {
				Map<String, Object> result = Plist.fromXml(respuesta);

				try {
					idTiket = ((Integer) result.get("idTiket"));
					// A response without "idTiket" is treated as a failure, so the catch below can
					// use the "error" key if present.
					if(idTiket != null){
						return idTiket;
					} else {
						throw new Exception();
					}
				} catch (Exception e) {
					if(result.get("error") != null){
						String error = (String) result.get("error");
						throw new ExceptionGeneral(error);
					} else {
						throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
					}
				}
			} catch (XmlParseException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {

		}

		// Null means no ticket. That covers a server "error", a missing "idTiket" and a plist
		// parse failure, because all of them end in the empty catch above.
		return idTiket;
	}


	public BalancePlayer getBalancePlayer(String authToken, String idiomaMovil){

		BalancePlayer balancePlayer = new BalancePlayer();

		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("getBalancePlayer", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

			if (respuesta != null) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						Double saldo = (Double) result.get("saldo");

						balancePlayer = new BalancePlayer(saldo.doubleValue());
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");

							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// On failure or a null response the default BalancePlayer is returned. The exception is
		// only printed.
		return balancePlayer;
	}

	public InfoDialogLeavePaidEventWarning leavePaidEventWarning(String token, int eventId, String idiomaMovil){
		InfoDialogLeavePaidEventWarning mInfoDialogLeavePaidEventWarning = new InfoDialogLeavePaidEventWarning();
		try {
			List <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("leavePaidEventWarning", "1"));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));
			nameValuePairs.add(new BasicNameValuePair("versionApp", Utils.versionApp));

			nameValuePairs.add(new BasicNameValuePair("token", token));
			// This action expects "eventoId", while cashBuyTiket sends "eventId" and
			// rejectPlayerWaitingList sends "idEvento". Each name must match what its action
			// reads.
			nameValuePairs.add(new BasicNameValuePair("eventoId", eventId + ""));

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/loginmapp", getQuery(nameValuePairs));

			try {
				Map<String, Object> result = Plist.fromXml(respuesta);

				try {
					String textDialogLeave1 = (String) result.get("textDialogLeave1");
					String textDialogLeave2 = (String) result.get("textDialogLeave2");
					Boolean tieneBotonTransferirTiketInscripcion = (Boolean) result.get("tieneBotonTransferirTiketInscripcion");

					mInfoDialogLeavePaidEventWarning.textDialogLeave1 = textDialogLeave1;
					mInfoDialogLeavePaidEventWarning.textDialogLeave2 = textDialogLeave2;
					mInfoDialogLeavePaidEventWarning.isTieneBotonTransferirTiketInscripcion = tieneBotonTransferirTiketInscripcion;
				} catch (Exception e) {
					if(result.get("error") != null){
						String error = (String) result.get("error");

						throw new ExceptionGeneral(error);
					} else {
						throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
					}
				}

			} catch (XmlParseException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {

		}

		// On any failure the object keeps whatever its no-argument constructor set. Keys absent
		// from a successful response leave null in the matching fields.
		return mInfoDialogLeavePaidEventWarning;
	}

	public InfoDialogTransferTiket getInfoDialogoTransferTiket(String token, Integer idTiket, String idiomaMovil) throws ExceptionGeneral {

		InfoDialogTransferTiket mInfoDialogTransferTiket = new InfoDialogTransferTiket();
		try {

			// A null idTiket is sent literally as "tiketId=null".
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?transferTiket=1&token=" + token + "&idiomaMovil=" +
					idiomaMovil + Utils.informacionAdicionalDevice + "&tiketId=" + idTiket;

			String res = executeGet(url);

			if(res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);

					try {
						ArrayList<?> listaAmigos = (ArrayList<?>) result.get("amigos");

						for(int i=0; i < listaAmigos.size(); i++) {
							HashMap<?,?> accountProfileMap = (HashMap<?,?>) listaAmigos.get(i);
							Amigo mAmigo = new Amigo();
							mAmigo.idJugador = (Integer) accountProfileMap.get("id");
							mAmigo.nombre = (String) accountProfileMap.get("nombre");
							mAmigo.apellidos = (String) accountProfileMap.get("apellidos");
							// An entry without "photoUrl" still gets a URL, ending in the text
							// "null" through string concatenation.
							mAmigo.photoUrl = "https://images.sportsapp.example/PROFILES/players/xxl/" + accountProfileMap.get("photoUrl");
							mInfoDialogTransferTiket.amigos.add(mAmigo);
						}

						mInfoDialogTransferTiket.textoTransferirTiket = (String) result.get("textoTransferirTiket");
						mInfoDialogTransferTiket.tieneBotonTransferirAMi = (Boolean) result.get("tieneBotonTransferirAMi");
					} catch (Exception e) {
						if(result.get("error") != null){
							String error = (String) result.get("error");

							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}

		} catch (Exception e) {
			// The ExceptionGeneral carrying the server's "error" text is caught here too, so the
			// caller always gets the generic message.
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}
		return mInfoDialogTransferTiket;
	}

	public String transferTicket(String authToken, String idiomaMovil, int idTiket, boolean isTransferir, int idJugadorDestino) {

		String number = "";

		try {

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("transferTicket", "1"));
			nameValuePairs.add(new BasicNameValuePair("token", authToken));
			nameValuePairs.add(new BasicNameValuePair("device", Utils.device + ""));
			nameValuePairs.add(new BasicNameValuePair("idiomaMovil", idiomaMovil));

			nameValuePairs.add(new BasicNameValuePair("ticketId", idTiket + ""));

			// Transferring to oneself sends "transferMe" and ignores idJugadorDestino. Only a
			// transfer to a friend sends "destinatarioId".
			if(isTransferir){
				nameValuePairs.add(new BasicNameValuePair("transferMe", "1"));
			} else {
				nameValuePairs.add(new BasicNameValuePair("transferFriend", "1"));
				nameValuePairs.add(new BasicNameValuePair("destinatarioId", idJugadorDestino + ""));
			}

			String respuesta = executePost("https://api.sportsapp.example/mobileapp/actionmapp", getQuery(nameValuePairs));

			if (respuesta != null) {
				try {
					Map<String, Object> result = Plist.fromXml(respuesta);

					try {
						String resultado = (String) result.get("OK");
						// Unlike editConfigurationWallet, a missing "OK" is treated as a failure
						// here rather than returned as null.
						if(resultado != null){
							return resultado;
						} else {
							throw new Exception();
						}
					} catch (Exception e) {
						e.printStackTrace();

						if(result.get("error") != null){
							String error = (String) result.get("error");

							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					e.printStackTrace();

					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}

		} catch (Exception e) {

		}

		// The empty string is returned for every failure, because the exceptions thrown above end
		// in the empty catch.
		return number;

	}

	public PreferencesNews getPreferencesNews(String authToken) throws ExceptionGeneral {
		PreferencesNews preferencesNews = new PreferencesNews();
		try {
			String idiomaMovil = com.ixdalia.util.Utils.getIdiomaMovil();
			String url = "https://api.sportsapp.example/mobileapp/loginmapp" + "?getPreferencesNews=1&token=" + authToken +
					"&idiomaMovil=" + idiomaMovil  + com.ixdalia.util.Utils.informacionAdicionalDevice;
			String res = executeGet(url);

			if(res != null) {
				try {
					Map<String, Object> result = Plist.fromXml(res);
					try {
						ArrayList<?> arrayPreferences = (ArrayList<?>) result.get("preferences");
						if(arrayPreferences != null) {
							for(int i=0; i < arrayPreferences.size(); i++){
								HashMap<?,?> accountProfileMap = (HashMap<?,?>) arrayPreferences.get(i);

								// Each entry may carry any subset of these keys. When several
								// entries hold the same key, the last one wins. Keys never seen
								// keep the PreferencesNews defaults.
								if(accountProfileMap.get("showFancyboxAfterCreateClub") != null){
									preferencesNews.setShowFancyboxAfterCreateClub((Integer)accountProfileMap.get("showFancyboxAfterCreateClub"));
								}

								if(accountProfileMap.get("showFancyboxAfterCreateEvent") != null){
									preferencesNews.setShowFancyboxAfterCreateEvent((Integer)accountProfileMap.get("showFancyboxAfterCreateEvent"));
								}

								if(accountProfileMap.get("showFancyboxAfterJoinGame") != null){
									preferencesNews.setShowFancyboxAfterJoinGame((Integer)accountProfileMap.get("showFancyboxAfterJoinGame"));
								}

								if(accountProfileMap.get("showFancyboxAfterLogin") != null){
									preferencesNews.setShowFancyboxAfterLogin((Integer)accountProfileMap.get("showFancyboxAfterLogin"));
								}

								if(accountProfileMap.get("showFancyboxAfterInvite") != null){
									preferencesNews.setShowFancyboxAfterInvite((Integer)accountProfileMap.get("showFancyboxAfterInvite"));
								}

								if(accountProfileMap.get("showFancyboxGeneral") != null){
									preferencesNews.setShowFancyboxGeneral((Integer)accountProfileMap.get("showFancyboxGeneral"));
								}
							}
						}

						// The value is unboxed only after the null check, so a response without
						// this key leaves the default untouched.
						if(result.get("showInviteInFriendsScreen") != null){
							boolean showInviteInFriendsScreen = (Boolean)result.get("showInviteInFriendsScreen");
							preferencesNews.setShowInviteInFriendsScreen(showInviteInFriendsScreen);
						}
					} catch (Exception e) {
						if(result.get("error") != null){
							String error = (String) result.get("error");
							throw new ExceptionGeneral(error);
						} else {
							throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
						}
					}
				} catch (XmlParseException e) {
					throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
				}
			}
		} catch (Exception e) {
			// The server's "error" text thrown above is replaced here by the generic message
			// before it reaches the caller.
			throw new ExceptionGeneral("Ha ocurrido un error, intentelo de nuevo mas tarde");
		}


		return preferencesNews;
	}




}
