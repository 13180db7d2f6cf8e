/*
 * Receives one element of the JSON array returned by the license lookup call. Gson fills the
 * package-private fields by reflection, matching each SerializedName key. Every value is kept as a
 * String, so dates and flags arrive unparsed and callers must convert them. Keys missing from the
 * reply leave their fields null. The getters and setters only read and write the fields, with no
 * validation.
 */
package com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get;

import com.google.gson.annotations.SerializedName;

public class jsonModel_Response {
    @SerializedName("vNombre")
    String vNombre;

    @SerializedName("vEmail")
    String vEmail;

    @SerializedName("vNombreEmpresa")
    String vNombreEmpresa;

    /**
     * Date values are held as the raw text the service sends. LicenseAccess parses its stored
     * START and END values with the pattern yyyy-MM-dd'T'HH:mm:ss, so any text stored there must
     * have that shape.
     */
    @SerializedName("dInicioLicenciaUso")
    String dInicioLicenciaUso;


    @SerializedName("dFinLicenciaUso")
    String dFinLicenciaUso;

    @SerializedName("dInicioPolizaActualizacion")
    String dInicioPolizaActualizacion;

    @SerializedName("dInicioPolizaSoporte")
    String dInicioPolizaSoporte;

    @SerializedName("dInicioSuscripcionNube")
    String dInicioSuscripcionNube;

    /**
     * Free text for display; nothing here interprets it.
     */
    @SerializedName("vMensajeParaCliente")
    String vMensajeParaCliente;

    @SerializedName("vTipoLicenciaUso")
    String vTipoLicenciaUso;

    /**
     * Flags are strings, not booleans. LicenseAccess compares its stored flags with the exact text
     * "true", so a value such as "True" or "1" would count as false there.
     */
    @SerializedName("bIsActive")
    String bIsActive;

    @SerializedName("bIsPeriodoPrueba")
    String bIsPeriodoPrueba;

    public String getvNombre() {
        return vNombre;
    }

    public void setvNombre(String vNombre) {
        this.vNombre = vNombre;
    }

    public String getvEmail() {
        return vEmail;
    }

    public void setvEmail(String vEmail) {
        this.vEmail = vEmail;
    }

    public String getvNombreEmpresa() {
        return vNombreEmpresa;
    }

    public void setvNombreEmpresa(String vNombreEmpresa) {
        this.vNombreEmpresa = vNombreEmpresa;
    }

    public String getdInicioLicenciaUso() {
        return dInicioLicenciaUso;
    }

    public void setdInicioLicenciaUso(String dInicioLicenciaUso) {
        this.dInicioLicenciaUso = dInicioLicenciaUso;
    }

    public String getdFinLicenciaUso() {
        return dFinLicenciaUso;
    }

    public void setdFinLicenciaUso(String dFinLicenciaUso) {
        this.dFinLicenciaUso = dFinLicenciaUso;
    }

    public String getdInicioPolizaActualizacion() {
        return dInicioPolizaActualizacion;
    }

    public void setdInicioPolizaActualizacion(String dInicioPolizaActualizacion) {
        this.dInicioPolizaActualizacion = dInicioPolizaActualizacion;
    }

    public String getdInicioPolizaSoporte() {
        return dInicioPolizaSoporte;
    }

    public void setdInicioPolizaSoporte(String dInicioPolizaSoporte) {
        this.dInicioPolizaSoporte = dInicioPolizaSoporte;
    }

    public String getdInicioSuscripcionNube() {
        return dInicioSuscripcionNube;
    }

    public void setdInicioSuscripcionNube(String dInicioSuscripcionNube) {
        this.dInicioSuscripcionNube = dInicioSuscripcionNube;
    }

    public String getvMensajeParaCliente() {
        return vMensajeParaCliente;
    }

    public void setvMensajeParaCliente(String vMensajeParaCliente) {
        this.vMensajeParaCliente = vMensajeParaCliente;
    }

    public String getvTipoLicenciaUso() {
        return vTipoLicenciaUso;
    }

    public void setvTipoLicenciaUso(String vTipoLicenciaUso) {
        this.vTipoLicenciaUso = vTipoLicenciaUso;
    }

    public String getbIsActive() {
        return bIsActive;
    }

    public void setbIsActive(String bIsActive) {
        this.bIsActive = bIsActive;
    }

    public String getbIsPeriodoPrueba() {
        return bIsPeriodoPrueba;
    }

    public void setbIsPeriodoPrueba(String bIsPeriodoPrueba) {
        this.bIsPeriodoPrueba = bIsPeriodoPrueba;
    }
}
