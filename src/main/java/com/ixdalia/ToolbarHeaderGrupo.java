/*
 * Provides a group screen header with a back button, a title and one action button whose role
 * comes from the group's header-button state. That state is 0 for hidden, 1 for request entry, 2
 * for leave the group and 3 for waiting, with the button disabled. InitToolbarHeaderGrupo inflates
 * the header, shows the back button only on the group info screen, stores the group and activity,
 * loads the saved login and draws the button through cambiarTextoBoton. A click starts a server
 * task, and on success the returned int becomes the new state and the button is redrawn. Leaving
 * also removes the current player and opens the group info screen. Each task's dialog cancel and
 * completion clear the task field.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.excepciones.ExceptionGeneral;

import dao.servidor.ConexionServidor;

public class ToolbarHeaderGrupo extends LinearLayout {

	/**
	 * Set only by the two-argument constructor and used by irPaginaInfo, which casts it to
	 * Activity. The tasks use field a instead.
	 */
	Context con;
	AttributeSet attrs;
	
	Button bApuntarme=null;
	TextView tituloPantalla = null;
	/**
	 * Filled from the saved login during initialisation, and replaced again inside each task's
	 * background work. It stays "" when no login is stored.
	 */
	String tokenGuardado ="";
	int idJugadorSesionActual =0;
	ClaseGrupoTodaInfo grupo = null;
	/**
	 * Assigned only after the group check in InitToolbarHeaderGrupo passes, and both tasks depend
	 * on it for dialogs, strings and the login file.
	 */
	Activity a = null;
	/*
	 *           grupo.setFuncionalidadBotonHeader(0);//No se muestra y es invisible
                         grupo.setFuncionalidadBotonHeader(1);//Solicitar ingreso
                         grupo.setFuncionalidadBotonHeader(2);//Abandonar grupo
                         grupo.setFuncionalidadBotonHeader(3);//Esperar respuesta         
	 */
	private AsyncClassSolicitarPlaza taskSolicitarPlaza;
	Dialog dialogInput2;
	Dialog dialogInput4;
	private ToolbarHeaderGrupo.AsyncClassAbandonarGrupo taskAbandonarGrupo;
	
	
	public ToolbarHeaderGrupo(Context context) {
		super(context);
	}

	
	
	public ToolbarHeaderGrupo(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.con=context;
		this.attrs=attrs;

		
	}//public ToolbarHeaderGrupo(Context context, AttributeSet attrs) 

	
	
	/**
	 * Inflating and the back button always happen. If info is null or its id is 0 or less, the
	 * method returns before grupo, a and bApuntarme are set, and the action button gets no
	 * listener.
	 */
	public void InitToolbarHeaderGrupo(ClaseGrupoTodaInfo info, Activity a)
	{
		
		
		// Set properties for layout
		this.setOrientation(HORIZONTAL);
		//  Set background of Toolbar 
		this.setBackgroundColor(ContextCompat.getColor(a, android.R.color.transparent));
		//Inflate XML Layout Toolbar
		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li;
		li = (LayoutInflater) a.getApplicationContext().getSystemService(inflater);
		li.inflate(R.layout.navigation_header_grupo , this);
		BotonAtras bAtras = (BotonAtras)findViewById(R.id.bAtras);
		bAtras.inicializaContexto(a);
		// getLocalClassName gives the activity's class name relative to the package. INVISIBLE
		// rather than GONE keeps the button's space so the title does not shift.
		if(a.getLocalClassName().equalsIgnoreCase("PantallaGrupo")){
			bAtras.setVisibility(View.VISIBLE);
		}else{
			bAtras.setVisibility(View.INVISIBLE);
		}
		
		if(info==null||info.getIdGrupo()<=0) return;

		this.grupo = info;
		this.a = a;
		DaoFichero gestorFichero = new DaoFichero();
		// Without a stored login, the token stays "" and the player id stays 0.
		Login login = gestorFichero.leerJugador(a.getApplicationContext());
		if(login!=null){
			tokenGuardado=login.getToken();
			idJugadorSesionActual = login.getId();
			
		}//if(login!=null)
		
		bApuntarme = (Button)findViewById(R.id.bApuntarme);
		tituloPantalla = (TextView)findViewById(R.id.tituloPantalla);
		tituloPantalla.setText(info.getNombre());
		// On the members screen the group name is replaced with a fixed title.
		if(a.getLocalClassName().equalsIgnoreCase("PantallaGrupo_Miembros")){
			tituloPantalla.setText(R.string.miembrosGrupo);
		}
		// Must come after bApuntarme and grupo are assigned, because cambiarTextoBoton reads both.
		this.cambiarTextoBoton();
		
		
		bApuntarme.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Boolean coneccion = Utils.isNetworkAvailable(a);
				if(coneccion==true){
					// The state is read when the button is tapped, so after a task changes it, the
					// same listener acts on the new value. States 0 and 3 do nothing.
					if(info.getFuncionalidadBotonHeader()==0){
						//No se muestra y es invisible
					
					}else if(info.getFuncionalidadBotonHeader()==1){
						//Solicitar ingreso
						taskSolicitarPlaza = new AsyncClassSolicitarPlaza();
						// A new task is created on each tap and the field keeps only the latest
						// one. That field is what the cancel handler acts on.
						taskSolicitarPlaza.execute();	
				
						
					}else if(info.getFuncionalidadBotonHeader()==2){
						//Abandonar grupo					
						
						taskAbandonarGrupo = new AsyncClassAbandonarGrupo();
						taskAbandonarGrupo.execute();	
						
					}else if(info.getFuncionalidadBotonHeader()==3){
						//Esperar respuesta	
						
					}
					
				}//if(coneccion==true){
				else{
					Toast.makeText(a.getBaseContext(), a.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
                    
				
			}//public void onClick(View v) 
		});

	}//public void InitToolbarHeaderGrupo(ClaseGrupoTodaInfo info, Activity a)

	
	
	
	/**
	 * FUNCION QUE SOLICITA AL SERVIDOR EL INGRESO EN EL GRUPO
	 */
	public class AsyncClassSolicitarPlaza extends AsyncTask<Void, String, Void> 
{

			/**
			 * Results are written in doInBackground and read in onPostExecute. AsyncTask makes
			 * those writes visible on the main thread.
			 */
			ProgressDialog dialog;
			boolean error = false;
			String mensajeError="";
			int devuelto =0;

			protected void onPreExecute() 
			{
				//display progress dialog.
				try
				{
					// Any failure while showing the dialog is swallowed, so the request still
					// runs, just without a dialog.
					dialog = ProgressDialog.show(a, "", a.getString(R.string.cargando));
					// Back cancels the dialog, and the cancel listener cancels the task. A
					// cancelled AsyncTask skips onPostExecute, so the button is not updated.
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
					{
						public void onCancel(DialogInterface dialog) {
							handleOnBackButtonSolicitarPlaza();
						}
					});
				}
				catch(Exception e){}
				
			}//protected void onPreExecute()
			
			@Override
			protected Void doInBackground(Void... params) 
			{
				ConexionServidor conexion = new ConexionServidor();
				Login login;
				DaoFichero gestorFichero = new DaoFichero();
				// With no stored login, nothing is sent and devuelto stays 0 without an error.
				// onPostExecute then sets state 0 and the button is hidden.
				login = gestorFichero.leerJugador(a.getApplicationContext());
				
				if(login!=null)
				{
					tokenGuardado=login.getToken();
					
			
					try {
						// The int returned by the server is applied as the new header-button
						// state.
						devuelto = conexion.requestJoinGroup(tokenGuardado, grupo.getIdGrupo());			
						
					
					} catch (ExceptionGeneral ex) {
						error= true;
						mensajeError = ex.getMessage();
					}
					
				}//if(login!=null)
				
				
				
				return null;
			
			}//protected Void doInBackground(Void... params) 


			protected void onPostExecute(Void result) 
			{
				try
				{
					if(error==false){
						
						// For example, a returned 3 redraws the button disabled with the waiting
						// text.
						grupo.setFuncionalidadBotonHeader(devuelto);
						cambiarTextoBoton();
						

					}else{
						Toast.makeText(a.getApplicationContext(), mensajeError , Toast.LENGTH_LONG).show();
					}

					// After the dialog is closed, the handler call cancels the already finished
					// task, which has no effect beyond clearing the field.
					if(dialog!=null)
					{
						dialog.dismiss();
					}
					
					//Eliminar el asynctask
					handleOnBackButtonSolicitarPlaza();
					
				}
				catch(Exception e){}
				
			}//protected void onPostExecute(Void result) 


	}//class AsyncClassSolicitarPlaza
	
	
	/**
	 * FUNCION QUE SI PULSAR VOLVER ATRAS ELIMINA EL ASYNCTASK SOLICITAR PLAZA
	 */
	private void handleOnBackButtonSolicitarPlaza()
	{	
		// The null check lets both the dialog cancel and onPostExecute call this without conflict.
		if(taskSolicitarPlaza!=null)
		{
			taskSolicitarPlaza.cancel(true);
			taskSolicitarPlaza = null;	
		}	
	}//private void handleOnBackButtonSolicitarPlaza()
	
	
	/**
	 * Uses con rather than a, so it needs the two-argument constructor and an Activity context.
	 * CLEAR_TOP returns to an existing PantallaGrupo with the group id extra.
	 */
	public void irPaginaInfo(ClaseGrupoTodaInfo infoGrupo){
		
		
		
		Intent i = new Intent(con, PantallaGrupo .class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle extras = new Bundle();
		extras.putInt("idGrupo", infoGrupo.getIdGrupo());

		//Add the bundle to the intent.
		i.putExtras(extras);
		con.startActivity(i);

		((Activity )con).overridePendingTransition(0, 0);

		
	}//public void irPaginaInfo(ClaseGrupoTodaInfo infoGrupo)
	
	
	/**
	 * FUNCION ABANDONAR GRUPO HILO
	 */
	public class AsyncClassAbandonarGrupo extends AsyncTask<Void, String, Void> 
{

			ProgressDialog dialog;
			boolean error = false;
			String mensajeError="";
			int devuelto=0;

			protected void onPreExecute() 
			{
				//display progress dialog.
				try
				{
					dialog = ProgressDialog.show(a, "", a.getString(R.string.cargando));
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
					{
						public void onCancel(DialogInterface dialog) {
							handleOnBackButtonAbandonarGrupo();
						}
					});
				}
				catch(Exception e){}
				
			}//protected void onPreExecute()
			
			@Override
			protected Void doInBackground(Void... params) 
			{
				ConexionServidor conexion = new ConexionServidor();
				Login login;
				DaoFichero gestorFichero = new DaoFichero();
				login = gestorFichero.leerJugador(a.getApplicationContext());
				
				if(login!=null)
				{
					tokenGuardado=login.getToken();
					
			
					try {
						// The reply becomes the new button state in the same way as for a join
						// request.
						devuelto = conexion.leaveGroup(tokenGuardado, grupo.getIdGrupo());			
						
					
					} catch (ExceptionGeneral ex) {
						error= true;
						mensajeError = ex.getMessage();
					}
					
				}//if(login!=null)
				
				
				
				return null;
			
			}//protected Void doInBackground(Void... params) 


			protected void onPostExecute(Void result) 
			{
				try
				{
					if(error==false){
						// The login is read again, and without one nothing changes on screen even
						// when the server call succeeded.
						DaoFichero gestorFichero = new DaoFichero();
						Login login = gestorFichero.leerJugador(a.getApplicationContext());
						if(login!=null){
							grupo.setFuncionalidadBotonHeader(devuelto);
							cambiarTextoBoton();
							// The current player is removed from the in-memory group before the
							// info screen is opened.
							grupo.eliminarJugador(login.getId());
							irPaginaInfo(grupo);
						}
						
						

					}else{
						Toast.makeText(a.getApplicationContext(), mensajeError , Toast.LENGTH_LONG).show();
					}

					if(dialog!=null)
					{
						dialog.dismiss();
					}
					
					//Eliminar el asynctask
					handleOnBackButtonAbandonarGrupo();
					
				}
				catch(Exception e){}
				
			}//protected void onPostExecute(Void result) 


	}//class AsyncClassAbandonarGrupo
	
	
	
	/**
	 * FUNCION QUE SI PULSAR VOLVER ATRAS ELIMINA EL ASYNCTASK ABANDONAR GRUPO
	 */
	private void handleOnBackButtonAbandonarGrupo(){	
		if(taskAbandonarGrupo!=null){
			taskAbandonarGrupo.cancel(true);
			taskAbandonarGrupo = null;	
		}	
	}//private void handleOnBackButtonAbandonarGrupo()
	
	
	 /**
     * FUNCION removeDialog para eliminar los dialog
     */
    protected void removeDialog(int id, Activity a, PartidoInfo partido)
    {   
    	// Only ids 9 and 11 close a dialog, and any other id does nothing. Each dialog is
    	// dismissed only when it is not null.
    	if(id==9)
        {
            if(dialogInput2!=null)
            {
                dialogInput2.dismiss();
            }
        }
    
        else if(id==11)
        {
            if(dialogInput4!=null)
            {
                dialogInput4.dismiss();
            }
        }
            
    }//protected void removeDialog(int id, Activity a, PartidoInfo partido)
    
    
    /**
     * Hiding first makes any state outside 0 to 3, for example 7, end with the button invisible.
     * States 1 and 2 turn the button back on because state 3 disables the same button.
     */
    public void cambiarTextoBoton(){
    	
    	bApuntarme.setVisibility(View.INVISIBLE);
    	
    	if(grupo.getFuncionalidadBotonHeader()==0){
			//No se muestra y es invisible
		
			bApuntarme.setVisibility(View.INVISIBLE);
	
	
		}else if(grupo.getFuncionalidadBotonHeader()==1){
			//Solicitar ingreso
			 bApuntarme.setVisibility(View.VISIBLE);
			 bApuntarme.setText(R.string.solicitarIngreso);
			 bApuntarme.setEnabled(true);
	
			
		}else if(grupo.getFuncionalidadBotonHeader()==2){
			//Abandonar grupo		
			bApuntarme.setVisibility(View.VISIBLE);
			bApuntarme.setEnabled(true);
			bApuntarme.setText(R.string.abandonarGrupo);
			
			
			
		}else if(grupo.getFuncionalidadBotonHeader()==3){
			//Esperar respuesta	
			bApuntarme.setVisibility(View.VISIBLE);
			bApuntarme.setEnabled(false);
			bApuntarme.setText(R.string.esperandoRespuesta);
			
			
			
		}else{
			bApuntarme.setVisibility(View.INVISIBLE);
		}
    	
    }//public void cambiarTextoBoton()
	

}//ToolbarHeaderGrupo
